/*
 * Callback with one hook for a failed load and one for a ready resource. Each hook returns a
 * boolean and is told whether this is the first resource.
 */
package app.glide.request;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface ResourceCallback<R> {

    boolean onLoadFailed(
            GlideException e, Object model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(
            R resource,
            Object model,
            Target<R> target,
            com.bumptech.glide.load.DataSource dataSource,
            boolean isFirstResource);
}

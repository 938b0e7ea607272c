package app.glide.request;

import engine.LoadException;
import target.ImageTarget;

/**
 * Receives a load's outcome for a model and target: either the failure or the ready resource with
 * its data source.
 */
public interface ResourceCallback<R> {

    boolean onLoadFailed(
            LoadException e, Object model, ImageTarget<R> target, boolean isFirstResource);

    boolean onResourceReady(
            R resource,
            Object model,
            ImageTarget<R> target,
            com.bumptech.glide.load.a_2 dataSource,
            boolean isFirstResource);
}

/*
 * Glide model loader that turns media-store image uris into an InputStream through Glide's
 * ThumbFetcher, using the uri itself as the cache key. The nested Factory builds a fresh loader on
 * each build call from the context it holds. VideoUriLoader claims exactly the media-store uris
 * this loader rejects.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import app.util.AppUtils;

import java.io.InputStream;

public class ImageUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context appContext;

        public Factory(Context appContext) {
            this.appContext = appContext;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ImageUriLoader(this.appContext);
        }

        @Override
        public void teardown() {
            // Nothing was acquired in build, so there is nothing to release.
        }
    }

    public ImageUriLoader(Context context) {
        // Keeps the application context rather than whatever context the caller passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri model) {
        // contains compares whole path segments, so a segment such as "videos" does not count and
        // such a uri stays with this loader.
        return AppUtils.isMediaStoreUri(model) && !model.getPathSegments().contains("video");
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        if (AppUtils.isValidImageSize(width, height)) {
            return new LoadData<>(new ObjectKey(model), ThumbFetcher.buildImageFetcher(this.appContext, model));
        }
        // A null LoadData tells Glide this loader produces no data for this width and height.
        return null;
    }
}

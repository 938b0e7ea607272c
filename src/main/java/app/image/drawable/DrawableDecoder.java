/*
 * Glide decoder that wraps the source Drawable in a DrawableResourceWrapper and gives null for a
 * null source.
 */
package app.image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder {
  @Override
  public boolean handles(Object obj, com.bumptech.glide.load.Options options) {
    // Every source is accepted; a null drawable is handled in decode.
    return true;
  }


  @Override
  public Resource decode(Object obj, int width, int height, com.bumptech.glide.load.Options options) {
    // Any source that is not a Drawable throws ClassCastException here.
    Drawable value = (Drawable) obj;
    return value != null ? new DrawableResourceWrapper(value) : null;
  }


}

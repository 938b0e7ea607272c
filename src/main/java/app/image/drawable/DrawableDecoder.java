package app.image.drawable;

import android.graphics.drawable.Drawable;

import u3.f_2;

import w3.v_2;

public class DrawableDecoder implements f_2 {
  @Override
  public boolean b(Object obj, u3.e_2 options) {
    // Every source is accepted; a null drawable is handled in a.
    return true;
  }


  @Override
  public v_2 a(Object obj, int width, int height, u3.e_2 options) {
    Drawable value = (Drawable) obj;
    // Null input yields no resource instead of a wrapper.
    return value != null ? new DrawableResourceWrapper(value) : null;
  }


}

/*
 * Base Glide resource holding one non-null drawable. get hands out a fresh copy from the
 * drawable's constant state when there is one, else the same instance. initialize pre-uploads a
 * bitmap or a GIF's first frame.
 */
package app.image.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        // A null drawable fails here with a NullPointerException.
        this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
    }

    @Override
    public final Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        final T drawable = this.drawable;
        // Drawables of any other type get no preparation.
        if (drawable instanceof BitmapDrawable)
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        else if (drawable instanceof GifDrawable)
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();

    }
}

package app.image.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import w3.s_2;
import w3.v_2;

public abstract class DrawableResource<T extends Drawable> implements v_2, s_2 {
    public final T drawable;

    public DrawableResource(T drawable) {
        // A null drawable fails at construction with NullPointerException.
        this.drawable = (T) Objects.requireNonNull(drawable, "Argument must not be null");
    }

    @Override
    public final Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // With a constant state, each caller gets a new drawable; without one, the same instance
        // is shared.
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public void a() {
        final T drawable = this.drawable;
        // Only bitmap-backed types are prepared; any other drawable is left untouched.
        if (drawable instanceof BitmapDrawable)
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        else if (drawable instanceof h4.c_2)
            ((h4.c_2) drawable).b().prepareToDraw();

    }
}

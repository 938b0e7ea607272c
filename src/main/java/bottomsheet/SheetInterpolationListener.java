/*
 * Forwards each animation frame to the sheet's background, setting the frame's value as the
 * interpolation of its MaterialShapeDrawable so the shape changes along with the animator.
 */
package bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetInterpolationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;
    /** The sheet; the behavior sets its shape drawable as the sheet's background. */
    public final View sheet;

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, as one made with ofFloat does, and any other
        // type throws ClassCastException here.
        float value = (Float) animator.getAnimatedValue();
        // A background of any other kind, or no background, makes the frame a no-op.
        MaterialShapeDrawable shaper = sheet.getBackground() instanceof MaterialShapeDrawable ? (MaterialShapeDrawable) sheet.getBackground() : null;
        if (shaper != null) {
            shaper.setInterpolation(value);
        }
    }

    public SheetInterpolationListener(BottomSheetBehavior behavior, View sheet) {
        this.behavior = behavior;
        this.sheet = sheet;
    }
}

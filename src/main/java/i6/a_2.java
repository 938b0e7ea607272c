package i6;

import com.google.android.material.shape.MaterialShapeDrawable;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class a_2 implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior a;
    /** The sheet; the behavior sets its shape drawable as the sheet's background. */
    public final View b;

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        MaterialShapeDrawable shaper = b.getBackground() instanceof MaterialShapeDrawable ? (MaterialShapeDrawable) b.getBackground() : null;
        if (shaper != null) {
            shaper.setInterpolation(value);
        }
    }

    public a_2(BottomSheetBehavior behavior, View sheet) {
        this.a = behavior;
        this.b = sheet;
    }
}

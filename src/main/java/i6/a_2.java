package i6;

import com.google.android.material.shape.MaterialShapeDrawable;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class a_2 implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior a;

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        MaterialShapeDrawable shaper = a.materialShapeDrawable;
        if (shaper != null) {
            shaper.setInterpolation(value);
        }
    }

    public a_2(BottomSheetBehavior behavior) {
        this.a = behavior;
    }
}

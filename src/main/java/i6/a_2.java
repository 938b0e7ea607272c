package i6;

import a7.f_2;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class a_2 implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior a;

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        f_2 shaper = a.i;
        if (shaper != null) {
            shaper.q(value);
        }
    }

    public a_2(BottomSheetBehavior behavior) {
        this.a = behavior;
    }
}

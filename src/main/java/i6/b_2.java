package i6;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public class b_2 implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior b;
    public final boolean a;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        b.insetTop = insets.getSystemWindowInsetTop();
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        boolean isMarginOnBottom = b.paddingBottomSystemWindowInsets;
        if (isMarginOnBottom) {
            b.insetBottom = insets.getSystemWindowInsetBottom();
            bottomPadding = (initialPadding.bottom + b.insetBottom);
        }
        if (b.paddingLeftSystemWindowInsets) {
            leftPadding = insets.getSystemWindowInsetLeft();
            if (isLayoutRtl) {
                leftPadding += initialPadding.end;
            } else {
                leftPadding += initialPadding.start;
            }
        }
        if (b.paddingRightSystemWindowInsets) {
            if (isLayoutRtl) {
                rightPadding = initialPadding.start;
            } else {
                rightPadding = initialPadding.end;
            }
            rightPadding += insets.getSystemWindowInsetRight();
        }
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        if (a) {
            b.gestureInsetBottom = insets.getMandatorySystemGestureInsets().bottom;
        }
        BottomSheetBehavior sheetBehavior = b;
        if (sheetBehavior.paddingBottomSystemWindowInsets || a) {
            sheetBehavior.updatePeekHeight(false);
        }
        return insets;
    }

    public b_2(BottomSheetBehavior behavior, boolean keepPadding) {
        this.b = behavior;
        this.a = keepPadding;
    }
}

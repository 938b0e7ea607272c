package i6;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public class b_2 implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior b;
    public final boolean a;
    /**
     * Which sides take the system window insets as padding: the sheet's paddingBottom-,
     * paddingLeft- and paddingRightSystemWindowInsets, which the behavior reads from its attributes
     * and keeps to itself.
     */
    public final boolean c;
    public final boolean d;
    public final boolean e;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // The behavior keeps the insets that its peek height and offsets count (top, bottom,
        // gesture bottom) to itself, with no public setter: here they only pad the sheet.
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        boolean isMarginOnBottom = c;
        if (isMarginOnBottom) {
            bottomPadding = (initialPadding.bottom + insets.getSystemWindowInsetBottom());
        }
        if (d) {
            leftPadding = insets.getSystemWindowInsetLeft();
            if (isLayoutRtl) {
                leftPadding += initialPadding.end;
            } else {
                leftPadding += initialPadding.start;
            }
        }
        if (e) {
            if (isLayoutRtl) {
                rightPadding = initialPadding.start;
            } else {
                rightPadding = initialPadding.end;
            }
            rightPadding += insets.getSystemWindowInsetRight();
        }
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        BottomSheetBehavior sheetBehavior = b;
        if (c || a) {
            // A collapsed sheet is laid out again, where the behavior works out its peek height.
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) view.requestLayout();
        }
        return insets;
    }

    public b_2(BottomSheetBehavior behavior, boolean keepPadding, boolean paddingBottom, boolean paddingLeft, boolean paddingRight) {
        this.b = behavior;
        this.a = keepPadding;
        this.c = paddingBottom;
        this.d = paddingLeft;
        this.e = paddingRight;
    }
}

package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/**
 * Pads the bottom sheet by the system window insets on the sides its flags choose, adding the
 * view's initial padding in its layout direction.
 */
public class SheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean keepPadding;
    /**
     * Which sides take the system window insets as padding: the sheet's paddingBottom-,
     * paddingLeft- and paddingRightSystemWindowInsets, which the behavior reads from its attributes
     * and keeps to itself.
     */
    public final boolean paddingBottom;
    public final boolean paddingLeft;
    public final boolean paddingRight;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // The behavior keeps the insets that its peek height and offsets count (top, bottom,
        // gesture bottom) to itself, with no public setter: here they only pad the sheet.
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        if (paddingBottom) {
            // Starts from the initial padding, not the current one, so repeated inset dispatches
            // do not pile up. For example 16 + 48 gives 64 every time.
            bottomPadding = (initialPadding.bottom + insets.getSystemWindowInsetBottom());
        }
        if (paddingLeft) {
            leftPadding = insets.getSystemWindowInsetLeft();
            // In RTL the end padding lies on the left, so the left side takes the initial end
            // padding.
            if (isLayoutRtl) {
                leftPadding += initialPadding.end;
            } else {
                leftPadding += initialPadding.start;
            }
        }
        if (paddingRight) {
            // Mirrors the left side: in RTL the right side takes the initial start padding.
            if (isLayoutRtl) {
                rightPadding = initialPadding.start;
            } else {
                rightPadding = initialPadding.end;
            }
            rightPadding += insets.getSystemWindowInsetRight();
        }
        // Top padding is kept as it is; only the chosen sides change.
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        if (paddingBottom || keepPadding) {
            // A collapsed sheet is laid out again, where the behavior works out its peek height.
            if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) view.requestLayout();
        }
        // The insets are returned unconsumed, so later listeners and children still see them.
        return insets;
    }

    public SheetInsetsListener(BottomSheetBehavior behavior, boolean keepPadding, boolean paddingBottom, boolean paddingLeft, boolean paddingRight) {
        this.behavior = behavior;
        this.keepPadding = keepPadding;
        this.paddingBottom = paddingBottom;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }
}

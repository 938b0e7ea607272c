package i6;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import k0.z_2;

import u6.o_2;

public class b_2 implements o_2.b_2 {
    public final BottomSheetBehavior b;
    public final boolean a;

    @Override
    public z_2 a(View view, z_2 insets, o_2.c_2 initialPadding) {
        b.r = insets.d();
        boolean isLayoutRtl = o_2.c(view);
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        boolean isMarginOnBottom = b.m;
        if (isMarginOnBottom) {
            b.q = insets.a();
            bottomPadding = (initialPadding.d + b.q);
        }
        if (b.n) {
            leftPadding = insets.b();
            if (isLayoutRtl) {
                leftPadding += initialPadding.c;
            } else {
                leftPadding += initialPadding.a;
            }
        }
        if (b.o) {
            if (isLayoutRtl) {
                rightPadding = initialPadding.a;
            } else {
                rightPadding = initialPadding.c;
            }
            rightPadding += insets.c();
        }
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        if (a) {
            b.k = insets.a.f().d;
        }
        BottomSheetBehavior sheetBehavior = b;
        if (sheetBehavior.m || a) {
            sheetBehavior.J(false);
        }
        return insets;
    }

    public b_2(BottomSheetBehavior behavior, boolean keepPadding) {
        this.b = behavior;
        this.a = keepPadding;
    }
}

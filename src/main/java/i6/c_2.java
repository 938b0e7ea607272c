package i6;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l0.d_2;

public class c_2 implements d_2 {
    public final BottomSheetBehavior b;
    public final int a;

    public c_2(BottomSheetBehavior behavior, int state) {
        this.b = behavior;
        this.a = state;
    }

    @Override
    public boolean a(View view, d_2.a_2 arguments) {
        this.b.A(this.a);
        return true;
    }
}

/*
 * Bound function reference that calls MainActivity.onBackPressed on the receiver given at
 * construction. MainActivity hands it to its toolbar as the back-press action.
 */
package com.quanedor.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class BackPressedReference extends FunctionReference implements Function0 {
    public BackPressedReference(Object receiver) {
        super(0, receiver, MainActivity.class, "onBackPressed", "onBackPressed()V", 0);
    }

    @Override
    public Object invoke() {
        ((MainActivity) this.receiver).onBackPressed();
        // Function0 must return a value, so the void call is followed by Kotlin's Unit.
        return Unit.INSTANCE;
    }
}

/*
 * Shared error callback that prints the stack trace. subscribeSafelyWithDefaults uses it as
 * onError when mask bit 2 is set.
 */
package app.mvp.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class PrintStackTraceAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    public PrintStackTraceAction() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // A null throwable is rejected with an exception before anything is printed.
        Intrinsics.checkNotNullParameter(throwable, "it");
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }
}

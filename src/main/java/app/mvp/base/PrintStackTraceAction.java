package app.mvp.base;

import ia.Unit;

import ra.Function1;

import sa.Lambda;

import app.constraint.Intrinsics;

/**
 * Default error handler for subscribeSafely; only prints, so the error never reaches the view.
 */
public final class PrintStackTraceAction extends Lambda implements Function1<Throwable, Unit> {
    public static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    public PrintStackTraceAction() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        Intrinsics.j(throwable, "it");
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }
}

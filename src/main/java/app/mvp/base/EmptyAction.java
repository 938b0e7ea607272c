package app.mvp.base;

import ia.Unit;

import ra.Function0;

import sa.Lambda;

/**
 * Default onComplete for subscribeSafely; does nothing.
 */
public final class EmptyAction extends Lambda implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * No-argument lambda that builds a new AppSchedulers on each invoke; AppDependencies wraps
 * INSTANCE in a Lazy, so there it runs once.
 */
package app.chatsync;

import app.scheduler.AppSchedulers;

public final class LocalStoreHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public LocalStoreHolder() {
        super(0);
    }

    @Override
    public AppSchedulers invoke() {
        return new AppSchedulers();
    }

    public static final LocalStoreHolder INSTANCE = new LocalStoreHolder();
}

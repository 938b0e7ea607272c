package app.chatsync;

import app.scheduler.AppSchedulers;

/**
 * Each call creates a new AppSchedulers; the lazy wrapper keeps one.
 */
public final class LocalStoreHolder extends sa.k_2 implements ra.a_2 {

    public LocalStoreHolder() {
        super(0);
    }

    @Override
    public AppSchedulers b() {
        return new AppSchedulers();
    }

    public static final LocalStoreHolder INSTANCE = new LocalStoreHolder();
}

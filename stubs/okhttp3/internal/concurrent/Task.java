package okhttp3.internal.concurrent;

/**
 * Stand-in for OkHttp 4's Task, which the OkHttp 3.14.9 the app builds with doesn't have (and 4.x
 * can't come in beside it): a named piece of work; runOnce does it and returns the delay in
 * nanoseconds before it runs again, or -1 to run no more.
 */
public abstract class Task {
    public final String name;
    public final boolean cancelable;

    public Task(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long runOnce();
}

/*
 * Lifecycle and state queries for a load request, which a coordinator can start, pause, clear and
 * compare.
 */
package app.glide.request;

public interface Request {
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    boolean isEquivalentTo(Request other);

    boolean isAnyResourceSet();
}

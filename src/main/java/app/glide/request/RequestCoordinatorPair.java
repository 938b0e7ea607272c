/*
 * Runs a primary request and, once the primary fails, a fallback request, with both guarded by one
 * shared lock. begin starts only the primary. A primary failure starts the fallback, and only a
 * fallback failure is reported to the parent, while any success is reported up. The can* gates
 * first ask the parent about the pair as a whole, then admit only the primary, or the fallback
 * after the primary has failed. Two status fields track the children using the codes listed at the
 * top of the class, and the aggregate queries combine them.
 */
package app.glide.request;

public final class RequestCoordinatorPair implements RequestCoordinator, Request {

    // Status values: 1 running, 2 paused, 3 cleared, 4 complete, 5 failed

    public final Object lock;

    /**
     * Coordinator above this pair. When it is null this pair is the root, so every gate passes at
     * the parent step and getRoot returns this.
     */
    public final RequestCoordinator parent;

    /**
     * Both children are public fields assigned outside the constructor, so each must be set before
     * begin, clear, pause or isAnyResourceSet is called.
     */
    public volatile Request primary;

    public volatile Request fallback;

    /**
     * Both statuses start at 3 (cleared), so a new pair reports isCleared as true and isRunning as
     * false.
     */
    public int primaryStatus = 3;

    public int fallbackStatus = 3;

    public RequestCoordinatorPair(Object lock, RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (lock) {
            boolean parentAllowsStatusUpdate =
                    parent == null || parent.canSetImage(this);
            // Example: if the fallback asks while primaryStatus is 1, the answer is false even
            // when the parent agrees. After the primary has failed (5), the same call returns
            // true.
            return parentAllowsStatusUpdate && isCurrentOrFallbackValid(request);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (lock) {
            boolean parentAllowsStatusUpdate =
                    parent == null || parent.canNotifyStatusChanged(this);
            return parentAllowsStatusUpdate && isCurrentOrFallbackValid(request);
        }
    }

    @Override
    public boolean canNotifyCompletion(Request request) {
        synchronized (lock) {
            boolean parentAllowsCompletion =
                    parent == null || parent.canNotifyCompletion(this);
            return parentAllowsCompletion && isCurrentOrFallbackValid(request);
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (lock) {
            // Asks both children directly instead of reading the status fields.
            return primary.isAnyResourceSet() || fallback.isAnyResourceSet();
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (lock) {
            // Follows parent links upward until it reaches the coordinator that has no parent.
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (lock) {
            // A fallback failure ends the pair, and it is forwarded to the parent as a failure of
            // this pair.
            if (request.equals(fallback)) {
                fallbackStatus = 5;
                if (parent != null) {
                    parent.onRequestFailed(this);
                }
                return;
            }

            // The primary request failed, so start the fallback one
            primaryStatus = 5;
            // Any request other than the fallback is treated as the primary here. The fallback
            // starts unless it is already running, so a repeated primary failure does not begin it
            // twice. The parent is not told.
            if (fallbackStatus != 1) {
                fallbackStatus = 1;
                fallback.begin();
            }
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (lock) {
            // A request that matches neither child changes no status but is still forwarded to the
            // parent as a success of this pair.
            if (request.equals(primary)) {
                primaryStatus = 4;
            } else if (request.equals(fallback)) {
                fallbackStatus = 4;
            }
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
        }
    }

    /**
     * Takes no lock of its own. The gate methods call it while holding lock, so primaryStatus is
     * read under the same lock that writes it.
     */
    public final boolean isCurrentOrFallbackValid(Request request) {
        return request.equals(primary)
                || (primaryStatus == 5 && request.equals(fallback));
    }

    @Override
    public void begin() {
        synchronized (lock) {
            // Starts only the primary. A paused primary (2) restarts here, while a running one is
            // left alone.
            if (primaryStatus != 1) {
                primaryStatus = 1;
                primary.begin();
            }
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            primaryStatus = 3;
            primary.clear();
            // The primary is always cleared. The fallback is cleared only if its status has left
            // 3.
            if (fallbackStatus != 3) {
                fallbackStatus = 3;
                fallback.clear();
            }
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            // isRunning and isComplete are satisfied by either child, whereas isCleared below
            // needs both.
            return primaryStatus == 1 || fallbackStatus == 1;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return primaryStatus == 4 || fallbackStatus == 4;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return primaryStatus == 3 && fallbackStatus == 3;
        }
    }

    @Override
    public boolean isEquivalentTo(Request request) {
        if (request instanceof RequestCoordinatorPair) {
            RequestCoordinatorPair other = (RequestCoordinatorPair) request;
            // Equivalent only to another pair whose primaries are equivalent and whose fallbacks
            // are equivalent.
            return primary.isEquivalentTo(other.primary) && fallback.isEquivalentTo(other.fallback);
        }
        return false;
    }

    @Override
    public void pause() {
        synchronized (lock) {
            // Only running children move to paused (2). Cleared, complete or failed ones keep
            // their status.
            if (primaryStatus == 1) {
                primaryStatus = 2;
                primary.pause();
            }
            if (fallbackStatus == 1) {
                fallbackStatus = 2;
                fallback.pause();
            }
        }
    }
}

package com.google.firebase.inject;

/**
 * Stand-in for firebase-components' inject.Deferred, which no registry here serves: a dependency
 * that may become available later, handed to a {@link DeferredHandler} when it does.
 */
public interface Deferred<T> {

    /** Receives the provider once the dependency is available. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}

package com.google.firebase.inject;

/**
 * Stand-in for firebase-components' inject.Provider, which no registry here serves: a lazily
 * supplied dependency.
 */
public interface Provider<T> {

    /** The dependency, or null while it is not available. */
    T get();
}

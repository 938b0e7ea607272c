package com.google.firebase.platforminfo;

/**
 * Stand-in for firebase-common's LibraryVersionComponent, which no registry here serves: the
 * extractor that reads a library version (or a platform property) from a context.
 */
public final class LibraryVersionComponent {

    /** Reads a version string from a context-like value. */
    public interface VersionExtractor<T> {
        String extract(T context);
    }

    private LibraryVersionComponent() {
    }
}

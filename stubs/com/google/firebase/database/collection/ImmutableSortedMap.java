package com.google.firebase.database.collection;

/**
 * Stand-in for firebase-database-collection's ImmutableSortedMap, which no registry here serves:
 * only the key-translator type of its builder, which the tree implements.
 */
public abstract class ImmutableSortedMap<K, V> {

    /** Builds sorted maps. */
    public static final class Builder {

        /** Turns a source key into the map's key type. */
        public interface KeyTranslator<C, D> {
        }

        private Builder() {
        }
    }
}

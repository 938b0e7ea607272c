package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's snapshot.ChildKey, which no registry here serves: the key of
 * one child, ordered by its string.
 */
public final class ChildKey implements Comparable<ChildKey> {
    private final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }

    public String asString() {
        return key;
    }

    @Override
    public int compareTo(ChildKey other) {
        // String order only, unlike the library, which orders integer keys numerically and first.
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildKey && key.equals(((ChildKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}

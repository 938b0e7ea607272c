package com.google.firebase.database.core.utilities;

/**
 * Stand-in for firebase-database's core.utilities.Utilities, which no registry here serves: its
 * internal assertion.
 */
public final class Utilities {

    /** Throws an AssertionError with the message when the condition is false. */
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }

    private Utilities() {
    }
}

package com.google.firebase.database;

/**
 * Stand-in for firebase-database's DatabaseException, which no registry here serves: thrown for
 * a bad URL, path or value, and made from a {@link DatabaseError}.
 */
public class DatabaseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}

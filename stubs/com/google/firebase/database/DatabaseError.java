package com.google.firebase.database;

/**
 * Stand-in for firebase-database's DatabaseError, which no registry here serves: why a read or
 * write failed (here: the replacement server could not be reached or refused the request).
 */
public class DatabaseError {
    private final String message;
    private final Throwable cause;

    private DatabaseError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    /** An error carrying the exception's message. */
    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(String.valueOf(e.getMessage()), e);
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message, cause);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}

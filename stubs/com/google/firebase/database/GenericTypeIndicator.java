package com.google.firebase.database;

/**
 * Stand-in for firebase-database's GenericTypeIndicator, which no registry here serves: a
 * subclass names a generic type (for example {@code Map<String, Message>}) for
 * {@link DataSnapshot#getValue(GenericTypeIndicator)}.
 */
public abstract class GenericTypeIndicator<T> {
}

package com.google.firebase.events;

/**
 * Stand-in for firebase-common's event Publisher, which no registry here serves: the type a
 * Firebase component receives to publish its events (the app only holds one).
 */
public interface Publisher {
}

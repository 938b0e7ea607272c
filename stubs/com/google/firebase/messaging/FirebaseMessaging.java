package com.google.firebase.messaging;

/**
 * Stand-in for firebase-messaging's FirebaseMessaging, which no registry here serves: the entry
 * point of push messaging.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }
}

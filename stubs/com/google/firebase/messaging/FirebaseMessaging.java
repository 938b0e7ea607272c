package com.google.firebase.messaging;

/**
 * Stand-in for firebase-messaging's FirebaseMessaging, which no registry here serves: the entry
 * point of push messaging.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private static final String TOKEN = java.util.UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** This device's token: made up once per process. */
    public com.google.android.gms.tasks.Task<String> getToken() {
        // Unlike the real token, this one is not kept across restarts.
        return com.google.android.gms.tasks.Tasks.forResult(TOKEN);
    }
}

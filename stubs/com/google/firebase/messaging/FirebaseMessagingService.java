package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for firebase-messaging's FirebaseMessagingService, which no registry here serves: the
 * service that push messages and new tokens are handed to. Nothing arrives by itself here; a test
 * (or whoever plays the server) calls {@link #onMessageReceived} or {@link #onNewToken}.
 */
public class FirebaseMessagingService extends Service {
    /** A new registration token for this device. */
    public void onNewToken(String token) {
    }

    /** A message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

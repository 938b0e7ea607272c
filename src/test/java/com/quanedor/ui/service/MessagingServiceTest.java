/*
 * Robolectric test that feeds a Firebase push payload straight into the messaging service and
 * reads back the notification it posts through the shadowed NotificationManager.
 */
package com.quanedor.ui.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.quanedor.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9: a push message becomes a notification that opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    @Test
    public void pushShowsNotificationOpeningMain() {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        Bundle extras = new Bundle();
        // The gcm.notification keys are where RemoteMessage reads a notification's title and body
        // from, as a push with a notification part delivers them.
        extras.putString("gcm.notification.title", "Новое сообщение");
        extras.putString("gcm.notification.body", "Привет!");
        service.onMessageReceived(new RemoteMessage(extras));
        Notification notification = shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Новое сообщение", shadowOf(notification).getContentTitle());
        assertEquals("Привет!", shadowOf(notification).getContentText());
        // The pending intent's saved intent must name the main activity, so tapping the
        // notification opens it.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

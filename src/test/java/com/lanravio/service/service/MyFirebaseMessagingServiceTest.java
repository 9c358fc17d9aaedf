/*
 * Checks that a notification-type FCM message handed to MyFirebaseMessagingService posts a
 * notification carrying the message title, with the keyguard set up so the app does not count as
 * in the foreground.
 */
package com.lanravio.service.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lanravio.stubs.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void notificationMessageShowsItsNotification() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // a locked screen: the app is not in the foreground, so the library shows the notification
        shadowOf((KeyguardManager) service.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        // handleIntent is given the RECEIVE action and the gcm.n extras a delivered message
        // carries; gcm.n.e set to 1 marks it as a notification message.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Daily coins").putExtra("gcm.n.body", "Check in today"));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the title from the first posted notification's extras.
        assertEquals("Daily coins", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.title"));
    }
}

package com.lanravio.service.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService  extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = "From: " + remoteMessage.getFrom();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            String payload = "Message data payload: " + remoteMessage.getData();
            // Runs only for a non-empty data map; a message can carry both data and a
            // notification, so both checks run independently.
            handleDataPayload();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String body = "Message Notification Body: " + remoteMessage.getNotification().getBody();
        }
    }

    @Override
    public void onNewToken(String token) {
        String refreshed = "Refreshed token: " + token;
        // Every newly issued registration token is passed on as received.
        sendRegistrationToServer(token);
    }

    private void handleDataPayload() {

    }
    private void sendRegistrationToServer(String token) {
    }
}

// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): the
// service the app extends to receive pushes and new tokens. Nothing delivers pushes here; a run
// or a test calls onMessageReceived / onNewToken on the created service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

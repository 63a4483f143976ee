// Stand-in for Firebase Cloud Messaging's service (Google's service can't be had here): an Android
// Service to which a push message is handed through onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Firebase's service returns a binder here, while this one returns null.
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}

/*
 * Receives push messages and, for those that carry a notification part, posts a notification with
 * its title and body on the MyNotifications channel. Every post uses id 999, so a newer message
 * replaces one that is still showing.
 */
package in.dorriza.www.polytrontvremotecontrol;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // getNotification returns null for data-only messages, which show nothing.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    public void showNotification(String title, String body) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "MyNotifications");
        mBuilder.setContentTitle(title);
        mBuilder.setSmallIcon(R.drawable.ic_remoteicon);
        // Auto-cancel removes the notification when tapped; no tap intent is set, so a tap only
        // dismisses it.
        mBuilder.setAutoCancel(true);
        mBuilder.setContentText(body);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(999, mBuilder.build());
    }
}

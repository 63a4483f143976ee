// Stand-in for Firebase Cloud Messaging's RemoteMessage (Google's service can't be had here): a
// push message, with or without a notification's title and body.
package com.google.firebase.messaging;

public class RemoteMessage {
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final Notification notification;

    // A data-only message: it has no notification part.
    public RemoteMessage() {
        this.notification = null;
    }

    public RemoteMessage(String title, String body) {
        this.notification = new Notification(title, body);
    }

    public Notification getNotification() {
        return notification;
    }
}

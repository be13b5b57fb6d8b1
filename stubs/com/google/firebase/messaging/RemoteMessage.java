// Stand-in for Firebase Cloud Messaging's RemoteMessage: a message built from a Bundle with "title" and "body".
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.notification = new Notification(bundle.getString("title"), bundle.getString("body"));
    }

    /**
     * Never null here, unlike the real method.
     */
    public Notification getNotification() {
        return notification;
    }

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
}

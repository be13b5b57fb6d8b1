/*
 * Turns each received push message's notification title and body into a local notification that
 * opens MainActivity when tapped. On Android O and later it first registers the
 * Default_Notification channel, then builds the notification against that same channel id.
 */
package fancy.text.generator.utils;

import androidx.core.app.NotificationCompat;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;

import fancy.text.generator.MainActivity;
import fancy.text.generator.R;

@SuppressLint({"MissingFirebaseInstanceTokenRefresh", "Registered"})
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String title = message.getNotification().getTitle();
        String body = message.getNotification().getBody();

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), 0);

        // From API 26 a notification is only shown if its channel exists, so the channel is
        // created before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Default_Notification",
                    "Default_Notification", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        // This id must match the channel created above for the notification to appear on Android O
        // and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Default_Notification");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        manager.notify(0, builder.build());
    }

}

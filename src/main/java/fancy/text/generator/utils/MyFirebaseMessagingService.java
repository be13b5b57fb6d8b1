package fancy.text.generator.utils;

import a.g.a.i;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import b.b.b.v.b_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import fancy.text.generator.MainActivity;

@SuppressLint({"MissingFirebaseInstanceTokenRefresh", "Registered"})
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void e(b_2 message) {
        String title = message.t().a;
        String body = message.t().b;

        // Tapping the notification opens MainActivity; request code 0 and no flags reuse one
        // pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; creating one again with the same id leaves the
            // existing channel in place.
            NotificationChannel channel = new NotificationChannel("Default_Notification",
                    "Default_Notification", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        // The channel id must match the one created above, or the notification may not show on API
        // 26 and later.
        i builder = new i(this, "Default_Notification");
        builder.t_2.icon = 2131230865;
        builder.e(title);
        builder.d(body);
        builder.f = pendingIntent;
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 replaces the previous notification, so only the latest message stays
        // visible.
        manager.notify(0, builder.a());
    }

}

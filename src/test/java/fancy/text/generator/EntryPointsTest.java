/*
 * Tests two entry points outside the main list. A push message is handed straight to the messaging
 * service and must post a notification that opens MainActivity. The offline popup, reached through
 * MainActivity's share helper, must close from its own button.
 */
package fancy.text.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import fancy.text.generator.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class EntryPointsTest extends AppTestSupport {

    @Test
    public void pushMessagePostsANotificationThatOpensTheApp() {
        // The "title" and "body" keys of the data bundle become the notification's title and text.
        Bundle data = new Bundle();
        data.putString("title", "New styles");
        data.putString("body", "Ten more fonts");
        // Robolectric creates the service, and the message callback is called directly instead of
        // through delivery.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0; it is null if none was posted under that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Default_Notification", notification.getChannelId());
        assertEquals("New styles", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten more fonts", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(2131230865, notification.getSmallIcon().getResId());
        // contentIntent is a PendingIntent; its shadow gives back the wrapped intent, whose
        // component must be MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void offlinePopupClosesWithItsButton() {
        // shareHelper is a static field on MainActivity, so the activity must be started before
        // the popup can be shown.
        startMain();
        MainActivity.shareHelper.showPopup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_all_right).performClick();
        assertFalse(dialog.isShowing());
    }
}

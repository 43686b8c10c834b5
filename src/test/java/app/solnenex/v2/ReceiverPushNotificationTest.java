/*
 * Simulates a push by broadcasting the push service's receive intent with a JSON payload, lets the
 * main looper run the receiver, then reads back every notification posted. A push with both a url
 * and a message must yield one notification whose tap opens the url; any other push must yield
 * none.
 */
package app.solnenex.v2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverPushNotificationTest {

    /** Sends a push as the push service does and gives the notifications then posted. */
    private static List<Notification> push(String data) {
        Application context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data", data));
        // Without idling, the broadcast would still be queued and no notification would be posted
        // yet.
        shadowOf(getMainLooper()).idle();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aPushWithUrlAndMessagePostsANotificationThatOpensTheUrl() {
        // The payload uses single quotes, so the receiver's JSON parsing has to accept them.
        List<Notification> posted = push("{'url':'http://apps.example/post/201','msg':'A new recipe'}");
        assertEquals(1, posted.size());
        assertEquals("A new recipe", posted.get(0).tickerText.toString());
        assertEquals("http://apps.example/post/201", shadowOf(posted.get(0).contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void anIncompleteOrMalformedPushPostsNone() {
        // getAllNotifications keeps earlier posts, so each empty check also proves that the pushes
        // before it posted nothing.
        assertTrue(push("{'msg':'No link'}").isEmpty());
        assertTrue(push("{'url':'','msg':'Empty link'}").isEmpty());
        assertTrue(push("not json").isEmpty());
    }
}

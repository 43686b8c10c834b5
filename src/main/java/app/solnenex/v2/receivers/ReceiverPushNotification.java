/*
 * Turns a push broadcast into a status bar notification that opens a web address. Each broadcast
 * first cancels every notification the app has posted, then parses the JSON text under the
 * com.parse.Data extra; when its url and msg fields qualify, one notification is posted whose tap
 * starts an ACTION_VIEW activity for the url. A payload that fails to parse is only logged.
 */
package app.solnenex.v2.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import gr.solnenex.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiverPushNotification extends BroadcastReceiver {
    private static final String TAG = "PushNotificationReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //Clears all previous notifications
        nManager.cancelAll();
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("com.parse.Data")) {
                // The JSONObject constructor throws JSONException for text that is not a JSON
                // object; the catch below only logs it.
                JSONObject json = new JSONObject(bundle.getString("com.parse.Data"));
                // Posts only when url and msg are both present, not null and non-empty.
                // Otherwise nothing is shown, but earlier notifications have already been cleared
                // above.
                if ((!json.isNull("url")) && (!json.isNull("msg")) && (!json.get("url").equals("")) && (!json.get("msg").equals(""))) {
                    // The ticker and the title both show msg, and the when argument is 0 rather
                    // than the current time.
                    Notification notification = new Notification(R.drawable.logo_app, json.getString("msg"), 0);
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    notification.defaults = Notification.DEFAULT_ALL;
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(json.getString("url")));
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, browserIntent, 0);
                    notification.setLatestEventInfo(context, json.getString("msg"), "", pendingIntent);
                    // The fixed id 1 means a later push replaces this notification instead of
                    // adding another.
                    nManager.notify(1, notification);
                }
            }
        } catch (JSONException e) {
            Log.d(TAG, "JSONException: " + e.getMessage());
        }
    }
}

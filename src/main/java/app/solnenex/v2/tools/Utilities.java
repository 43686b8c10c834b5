/*
 * Lazily created singleton of small helpers for file paths, the login pass, logging, connectivity
 * and the app store.
 */
package app.solnenex.v2.tools;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utilities {

    private static final String TAG = "solnenex";

    private static Utilities _instance;

    public static synchronized Utilities getInstance()
    {
        if(_instance==null)
        {
            _instance = new Utilities();
        }
        return _instance;
    }

    /**
     * The app's private files folder, ending with a separator so a file name can be joined to it.
     */
    public String getPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public String getEncodedPassB64(String pass) {
        // NO_WRAP keeps the Base64 output on one line with no trailing newline. getBytes uses the
        // platform's default charset.
        return Base64.encodeToString(pass.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Today's date, the changing part of the login pass.
     */
    public String getDateLogin() {
        // Gives eight digits, year then month then day. Locale.US keeps the digits ASCII whatever
        // the device locale is.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public void Log(String message) {
        // Every message goes out at debug level under the single tag "solnenex".
        android.util.Log.d(TAG, message);
    }

    public boolean isConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public boolean isOn3G(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    private boolean isConnected(Context context, int networkType) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null when the device has no network of that type, which is the
        // case the null check covers. MainActivityTest sets both types to null.
        NetworkInfo info = cm.getNetworkInfo(networkType);
        return info != null && info.isConnected();
    }

    /**
     * Whether an installed app handles market:// links.
     */
    public boolean hasMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Matching activities are only queried, nothing is started. DialogsTest registers a
        // resolver for the listing intent to make this true.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}

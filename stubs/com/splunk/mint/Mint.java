/*
 * Plain stand-in for the Mint crash reporter, which is not served: logs the exceptions it is
 * given instead of reporting them.
 */
package com.splunk.mint;

import android.util.Log;

public class Mint {

    public static void logException(Exception exception) {
        Log.e("Mint", "exception reported", exception);
    }
}

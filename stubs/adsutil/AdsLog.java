// Stand-in for the mobile-ads library's logger.
package adsutil;

import android.util.Log;

public class AdsLog {
    private static final String TAG = "Ads";

    public static void warn(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}

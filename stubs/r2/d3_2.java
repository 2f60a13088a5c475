// Stand-in for the mobile-ads library's error logger.
package r2;

import android.util.Log;

public class d3_2 {
    public static void g(Throwable t) {
        Log.e("Ads", "Ad error", t);
    }
}

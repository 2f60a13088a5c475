// Stand-in for the mobile-ads library's main-thread check.
package q2;

import android.os.Looper;

public class g_2 {
    public static void c() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}

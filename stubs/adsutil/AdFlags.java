// Stand-in for the mobile-ads library's flag set.
package adsutil;

import android.content.Context;

public class AdFlags {
    public static final AdFlag backgroundInitFlag = new AdFlag(false);

    public static void init(Context context) {
    }
}

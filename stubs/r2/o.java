// Stand-in for the mobile-ads library's flag setup: nothing to set up.
package r2;

import android.content.Context;

public class o {
    public static final k_2 g = new k_2(false);

    public static void a(Context context) {
    }
}

// Stand-in for the support library's context helper that reads a colour.
package util;

import android.content.Context;

public final class CommonUtils {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}

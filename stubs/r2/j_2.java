// Stand-in for the mobile-ads library's app-open loader: delivers one blank ad at once.
package r2;

import android.content.Context;

public class j_2 {
    private final b.b_2 callback;

    public j_2(Context context, String adUnitId, Object request, int orientation, b.b_2 callback) {
        this.callback = callback;
    }

    public void a() {
        callback.v(new f_2());
    }
}

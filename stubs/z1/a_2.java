// Stand-in for the mobile-ads library's app-open load task for an executor.
package z1;

import android.content.Context;

public class a_2 implements Runnable {
    private final Context context;
    private final x1.f_2 request;
    private final b.b_2 callback;

    public a_2(Context context, x1.f_2 request, b.b_2 callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new r2.j_2(context, null, request.a, 1, callback).a();
    }
}

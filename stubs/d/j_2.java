// Stand-in for the support library's alert-dialog builder: d_3 holds its params, a() builds.
package d;

import android.content.Context;

public class j_2 {
    public final Object d_3;

    public j_2(Context context) {
        d_3 = new f_2(context);
    }

    public k_2 a() {
        return new k_2((f_2) d_3);
    }
}

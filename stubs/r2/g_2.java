// Stand-in for the mobile-ads library's full-screen callback holder, passed as a binder.
package r2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class g_2 extends Binder implements IInterface {
    public b.b_2 a;

    @Override
    public IBinder asBinder() {
        return this;
    }
}

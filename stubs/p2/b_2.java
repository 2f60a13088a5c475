// Stand-in for the mobile-ads library's activity wrapper, passed as a binder.
package p2;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class b_2 extends Binder implements IInterface {
    public final Activity a;

    public b_2(Activity a) {
        this.a = a;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

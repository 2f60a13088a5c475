// Stand-in for the mobile-ads library's app-open ad service: showing reports shown, then dismissed.
package r2;

import android.os.Parcel;
import android.os.RemoteException;

public class a_2 {
    public Parcel W() {
        return Parcel.obtain();
    }

    public void Y(Parcel data, int code) throws RemoteException {
        if (code == 4) {
            data.setDataPosition(0);
            data.readStrongBinder(); // the activity wrapper
            g_2 holder = (g_2) data.readStrongBinder();
            data.recycle();
            holder.a.w();
            holder.a.s();
        }
    }
}

// Stand-in for the mobile-ads library's parcel helper.
package r2;

import android.os.IInterface;
import android.os.Parcel;

public class c_2 {
    public static void e(Parcel parcel, IInterface x) {
        parcel.writeStrongBinder(x == null ? null : x.asBinder());
    }
}

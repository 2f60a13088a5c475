// Stand-in for the support library's alert-dialog params: d title, f message, g/h positive text
// and listener, i/j negative text and listener, n custom view.
package d;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class f_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public View n;

    public f_2(Context context) {
        a = context;
    }
}

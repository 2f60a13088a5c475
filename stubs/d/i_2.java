// Stand-in for the support library's alert controller: h custom view, i its layout id, j the
// spacing flag; d(which, text, listener) adds a button.
package d;

import android.content.DialogInterface;
import android.view.View;

public class i_2 {
    public final k_2 a;
    public View h;
    public int i;
    public boolean j;

    public i_2(k_2 dialog) {
        a = dialog;
    }

    public void d(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        a.setButton(which, text, listener);
    }
}

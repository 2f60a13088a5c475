// Stand-in for the support library's dialog base: a framework AlertDialog.
package d;

import android.app.AlertDialog;
import android.content.Context;

public class o0_2 extends AlertDialog {
    public o0_2(Context context) {
        super(context);
    }
}

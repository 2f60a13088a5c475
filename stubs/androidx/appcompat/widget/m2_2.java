// Stand-in for the support library's list popup: only the fields a touch listener reads, its
// popup window B, the view x that posts its runnable t.
package androidx.appcompat.widget;

import android.view.View;
import android.widget.PopupWindow;

public class m2_2 {
    public PopupWindow B;
    public View x;
    public Runnable t;
}

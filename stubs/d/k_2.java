// Stand-in for the support library's alert dialog. Params are applied when a() builds it, so what
// the app sets on them afterwards is not shown; the controller's view is read when first shown.
package d;

import android.content.DialogInterface;
import android.os.Bundle;

public class k_2 extends o0_2 {
    public final i_2 h = new i_2(this);

    public k_2(f_2 params) {
        super(params.a);
        if (params.d != null) setTitle(params.d);
        if (params.f != null) setMessage(params.f);
        if (params.g != null) setButton(DialogInterface.BUTTON_POSITIVE, params.g, params.h);
        if (params.i != null) setButton(DialogInterface.BUTTON_NEGATIVE, params.i, params.j);
        if (params.n != null) setView(params.n);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (h.h != null) setView(h.h);
        super.onCreate(savedInstanceState);
    }
}

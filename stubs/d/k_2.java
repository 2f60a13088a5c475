// Stand-in for the support library's alert dialog. Params and controller are read when the dialog
// is first shown, so what the app sets on them after a() still appears.
package d;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class k_2 extends o0_2 {
    public final f_2 params;
    public final i_2 h = new i_2(this);

    public k_2(f_2 params) {
        super(params.a);
        this.params = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (params.d != null) setTitle(params.d);
        if (params.f != null) setMessage(params.f);
        if (params.g != null) setButton(DialogInterface.BUTTON_POSITIVE, params.g, params.h);
        if (params.i != null) setButton(DialogInterface.BUTTON_NEGATIVE, params.i, params.j);
        View view = h.h != null ? h.h : params.n;
        if (view != null) setView(view);
        super.onCreate(savedInstanceState);
    }
}

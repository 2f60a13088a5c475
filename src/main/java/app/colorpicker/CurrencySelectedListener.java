package app.colorpicker;

import android.view.View;
import android.widget.AdapterView;

import com.valrolio.billscanx.ScanActivity;

/**
 * Kind 1 is the currency spinner's listener. Nothing reads the currency, so a pick is a panel
 * interaction like the others: while scanning it re-arms the auto-hide.
 */
public final class CurrencySelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final ScanActivity activity;

    public CurrencySelectedListener(int kind, ScanActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.scheduleAutoHide();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}

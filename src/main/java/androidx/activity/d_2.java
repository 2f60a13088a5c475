package androidx.activity;

import com.valrolio.billscanx.ScanActivity;

/**
 * Kind 13 is the scan screen's auto-hide: it hides the control panel.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final ScanActivity activity;

    public d_2(int kind, ScanActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hideControlPanel();
    }
}

package app.colorpicker;

import com.valrolio.billscanx.ScanActivity;

/**
 * Kind 13 is the scan screen's auto-hide: it hides the control panel.
 */
public final class AutoHideRunnable implements Runnable {
    public final int kind;
    public final ScanActivity activity;

    public AutoHideRunnable(int kind, ScanActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hideControlPanel();
    }
}

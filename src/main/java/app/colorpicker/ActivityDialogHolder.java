/*
 * Pairs a ScanActivity with a k_2 in two final fields that are set once by the constructor.
 */
package app.colorpicker;

import com.valrolio.billscanx.ScanActivity;

import d.k_2;

public final class ActivityDialogHolder {
    public final ScanActivity activity;
    public final k_2 dialog;

    public ActivityDialogHolder(ScanActivity activity, k_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}

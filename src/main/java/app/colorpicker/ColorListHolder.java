/*
 * Bundles a ScanActivity, the ColorsDatabaseHelper, the SavedColorsAdapter and a k_2 into one
 * object. All four fields are final and are assigned only in the constructor, so a holder never
 * changes after it is built.
 */
package app.colorpicker;

import com.valrolio.billscanx.ScanActivity;

import d.k_2;

public final class ColorListHolder {
    public final ScanActivity activity;
    public final ColorsDatabaseHelper database;
    public final SavedColorsAdapter adapter;
    public final k_2 dialog;

    public ColorListHolder(ScanActivity activity, ColorsDatabaseHelper database, SavedColorsAdapter adapter, k_2 dialog) {
        this.activity = activity;
        this.database = database;
        this.adapter = adapter;
        this.dialog = dialog;
    }
}

/*
 * Dialog button handler that dismisses the k_2 it was given when built. The DialogInterface passed
 * to onClick is not used.
 */
package app.colorpicker;

import android.content.DialogInterface;

import d.k_2;

public final class DismissDialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final k_2 dialog;

    public DismissDialogButtonListener(k_2 dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface d, int w) {
        // Both branches call the same dismiss, so the value of kind does not change the behaviour.
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}

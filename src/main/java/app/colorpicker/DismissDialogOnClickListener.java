/*
 * Dialog button handler that dismisses whichever DialogInterface delivers the click. It holds no
 * reference to a dialog of its own.
 */
package app.colorpicker;

import android.content.DialogInterface;

public final class DismissDialogOnClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogOnClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface d, int i) {
        // Case 0 and default are identical, so every kind value dismisses.
        switch (kind) {
            case 0:
                d.dismiss();
                break;
            default:
                d.dismiss();
                break;
        }
    }
}

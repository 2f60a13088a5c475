/*
 * Click handler that reads three RGB SeekBars and opens a save dialog built through j_2 and a
 * custom layout. The dialog shows a preview of the color and a name field prefilled with "Custom"
 * and the color's hex code. The Save button is wired to SaveColorButtonListener and Cancel to
 * DismissDialogButtonListener. The buttons are set on the built k_2's h, and the window background
 * is changed after show().
 */
package app.colorpicker;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.material.textfield.TextInputEditText;
import com.valrolio.billscanx.R;
import com.valrolio.billscanx.ScanActivity;

import d.f_2;
import d.i_2;
import d.j_2;
import d.k_2;

public final class ShowSaveColorDialogListener implements View.OnClickListener {
    public final ScanActivity activity;

    public final SeekBar redSeek;
    public final SeekBar greenSeek;
    public final SeekBar blueSeek;

    public ShowSaveColorDialogListener(ScanActivity activity, SeekBar redSeek, SeekBar greenSeek, SeekBar blueSeek) {
        this.activity = activity;
        this.redSeek = redSeek;
        this.greenSeek = greenSeek;
        this.blueSeek = blueSeek;
    }

    @Override
    public final void onClick(View v) {
        int red = redSeek.getProgress();
        int green = greenSeek.getProgress();
        int blue = blueSeek.getProgress();
        // Color.rgb makes the color opaque, so the saved color value always carries alpha 255.
        int color = Color.rgb(red, green, blue);

        j_2 builder = new j_2(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.save_color_dialog, null);
        // use the inflated layout as the dialog's custom view
        ((f_2) builder.d_3).n = dialogView;

        View colorPreview = dialogView.findViewById(R.id.saveColorPreview);
        TextInputEditText editTextColorName = dialogView.findViewById(R.id.editTextColorName);
        colorPreview.setBackgroundColor(color);

        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six uppercase digits. For
        // example, rgb(255, 128, 0) gives "#FF8000", and rgb(0, 0, 15) gives "#00000F".
        String hexColor = String.format("#%06X", (0xFFFFFF & color));
        String defaultName = "Custom " + hexColor;
        editTextColorName.setText(defaultName);

        k_2 dialog = builder.a();

        i_2 alert = dialog.h;
        // The same defaultName is handed to the save listener, so clearing the field saves the
        // prefilled name.
        alert.d(DialogInterface.BUTTON_POSITIVE, "Save", new SaveColorButtonListener(activity, editTextColorName, defaultName, color));
        // Kind 0 is passed here, but DismissDialogButtonListener dismisses the same way for any
        // kind.
        alert.d(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DismissDialogButtonListener(dialog, 0));

        // The drawable is applied only when the root of the inflated layout is a ViewGroup.
        if (dialogView instanceof ViewGroup) {
            dialogView.setBackgroundResource(R.drawable.bkgrnd);
        }

        dialog.show();
        // The window can be null, and the content view lookup can also fail. Each is checked
        // before it is used.
        if (dialog.getWindow() != null) {
            // make the dialog background transparent so our xml background shows
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View content = dialog.getWindow().getDecorView().findViewById(android.R.id.content);
            if (content != null) content.setBackgroundResource(R.drawable.bkgrnd);
        }
    }
}

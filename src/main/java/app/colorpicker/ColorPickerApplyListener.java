/*
 * Click handler that turns three red, green and blue SeekBars into one opaque color. It applies
 * that color to the scanner through the activity, paints the activity's colorCustomView with it,
 * and then dismisses the k_2.
 */
package app.colorpicker;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.valrolio.billscanx.ScanActivity;

import d.k_2;

public final class ColorPickerApplyListener implements View.OnClickListener {
    public final ScanActivity activity;
    public final SeekBar redSeek;
    public final SeekBar greenSeek;
    public final SeekBar blueSeek;
    public final k_2 dialog;

    public ColorPickerApplyListener(ScanActivity activity, SeekBar redSeek, SeekBar greenSeek, SeekBar blueSeek, k_2 dialog) {
        this.activity = activity;

        this.redSeek = redSeek;
        this.greenSeek = greenSeek;
        this.blueSeek = blueSeek;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Each progress value becomes one channel of Color.rgb, which sets alpha to 255. For
        // example, 255, 0 and 128 give 0xFFFF0080.
        int red = redSeek.getProgress();
        int green = greenSeek.getProgress();
        int blue = blueSeek.getProgress();
        int color = Color.rgb(red, green, blue);
        activity.applyScannerColor(color);
        activity.colorCustomView.setBackgroundColor(color);
        // Dismissing comes last, so both the scanner and the preview view are updated before the
        // dialog closes.
        dialog.dismiss();
    }
}

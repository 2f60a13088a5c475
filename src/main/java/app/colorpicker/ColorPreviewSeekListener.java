/*
 * Live preview for a three-bar RGB picker. A single instance can be attached to the red, green and
 * blue SeekBars, because every change re-reads all three bars rather than trusting the bar that
 * fired. Each change rewrites the three number labels and repaints the preview view with the
 * combined opaque color.
 */
package app.colorpicker;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public final class ColorPreviewSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar redSeek;
    public final SeekBar greenSeek;
    public final SeekBar blueSeek;
    public final TextView redText;
    public final TextView greenText;
    public final TextView blueText;
    public final View preview;

    public ColorPreviewSeekListener(SeekBar redSeek, SeekBar greenSeek, SeekBar blueSeek, TextView redText, TextView greenText, TextView blueText, View preview) {
        this.redSeek = redSeek;
        this.greenSeek = greenSeek;
        this.blueSeek = blueSeek;
        this.redText = redText;
        this.greenText = greenText;
        this.blueText = blueText;
        this.preview = preview;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int red = redSeek.getProgress();
        int green = greenSeek.getProgress();
        int blue = blueSeek.getProgress();
        // The labels show the raw progress values, which are the same numbers passed to Color.rgb.
        redText.setText(String.valueOf(red));
        greenText.setText(String.valueOf(green));
        blueText.setText(String.valueOf(blue));
        int color = Color.rgb(red, green, blue);
        preview.setBackgroundColor(color);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}

/*
 * Copies each reported scanner position into the activity's pattern overlay and redraws it, so the
 * overlay's band follows the scanner band.
 */
package core;

import com.valrolio.billscanx.ScanActivity;

import ui.ScanPositionListener;

/**
 * Moves the pattern band with the scanner.
 */
public final class ActivityPositionListener implements ScanPositionListener {
    public final ScanActivity activity;

    public ActivityPositionListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionChanged(float position) {
        activity.patternOverlay.scanProgress = position;
        // Without this the overlay keeps its old picture until something else redraws it.
        activity.patternOverlay.invalidate();
    }
}

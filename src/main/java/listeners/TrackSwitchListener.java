package listeners;

import android.widget.CompoundButton;

import com.valrolio.billscanx.ScanActivity;

/**
 * Switches the pattern between a band that follows the scanner and the whole screen, keeping the
 * panel up like the other pattern controls.
 */
public final class TrackSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ScanActivity activity;
    public final int kind;

    public TrackSwitchListener(ScanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.clearHideCallbacks();
        activity.patternOverlay.setTrackScannerPosition(isChecked);
        if (activity.scannerView.scanning) {
            activity.scheduleAutoHide();
        }
    }
}

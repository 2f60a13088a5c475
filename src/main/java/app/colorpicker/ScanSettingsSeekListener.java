/*
 * Maps five scanner settings SeekBars onto the activity, with kind choosing which setting a given
 * bar drives. The values are scan duration, scanner height, window brightness, pattern density and
 * pattern opacity. Each one is applied only for user drags, so setting progress from code does not
 * push values back. Touching any bar cancels the pending auto-hide, and releasing it reschedules
 * the hide only while the scanner is scanning.
 */
package app.colorpicker;

import android.view.WindowManager;
import android.widget.SeekBar;

import com.valrolio.billscanx.ScanActivity;

public final class ScanSettingsSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final ScanActivity activity;

    public ScanSettingsSeekListener(ScanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                if (fromUser) {
                    // The duration falls 25 per progress step: 0 gives 3000 and 40 gives 2000.
                    activity.scannerView.setScanDuration(3000 - (progress * 25));
                }
                break;
            case 1:
                if (fromUser) {
                    // Multiplication runs before integer division, so fractions are truncated only
                    // once. For example, 50 gives 20 + 19000 / 100 = 210, 1 gives 23, and 100
                    // gives 400.
                    activity.scannerView.setScannerHeight(20 + (progress * (400 - 20) / 100));
                }
                break;
            case 2:
                if (fromUser) {
                    WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                    // The int cast truncates before scaling to 0..1. For example, 50 gives (int)
                    // 127.5 = 127, which is about 0.498 of full brightness.
                    layoutParams.screenBrightness = (int) (progress * 2.55f) / 255.0f;
                    activity.getWindow().setAttributes(layoutParams);
                }
                break;
            case 3:
                if (fromUser) {
                    // This is linear in progress: 50 gives 2 + 0.5 * 28 = 16.
                    activity.patternOverlay.setPatternDensity(2f + (progress / 100f) * 28f); // range: 2..30
                }
                break;
            default:
                // Any kind other than 0 to 3 lands here, and opacity is progress divided by 100,
                // so 75 gives 0.75.
                if (fromUser) {
                    activity.patternOverlay.setPatternOpacity(progress / 100f);
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                // Every kind runs the same call, so a drag is never cut short by the panel hiding
                // mid-touch.
                activity.clearHideCallbacks();
                break;
            case 1:
                activity.clearHideCallbacks();
                break;
            case 2:
                activity.clearHideCallbacks();
                break;
            case 3:
                activity.clearHideCallbacks();
                break;
            default:
                activity.clearHideCallbacks();
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                // The auto-hide is rescheduled only while scanning, so when scanning is off the
                // panel stays up after the user lets go.
                if (activity.scannerView.scanning) {
                    activity.scheduleAutoHide();
                }
                break;
            case 1:
                if (activity.scannerView.scanning) {
                    activity.scheduleAutoHide();
                }
                break;
            case 2:
                if (activity.scannerView.scanning) {
                    activity.scheduleAutoHide();
                }
                break;
            case 3:
                if (activity.scannerView.scanning) {
                    activity.scheduleAutoHide();
                }
                break;
            default:
                if (activity.scannerView.scanning) {
                    activity.scheduleAutoHide();
                }
                break;
        }
    }
}

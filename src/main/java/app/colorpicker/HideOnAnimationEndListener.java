/*
 * Acts only when an animation ends, by setting the activity's controlPanel to GONE. The panel
 * stays visible throughout the animation and is then removed from layout, not merely made
 * invisible.
 */
package app.colorpicker;

import android.view.View;
import android.view.animation.Animation;

import com.valrolio.billscanx.ScanActivity;

/**
 * Listens for animation end and hides the control panel.
 */
public final class HideOnAnimationEndListener implements Animation.AnimationListener {
    public final ScanActivity activity;

    public HideOnAnimationEndListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.controlPanel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}

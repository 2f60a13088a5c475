package compat;

import app.colorpicker.AppOpenAdManager;
import app.colorpicker.OnShowAdCompleteListener;

/**
 * The foreground ad's listener: when the ad is done the user is simply back on the activity under
 * it, so there is nothing to do.
 */
public final class AdShowCallback implements OnShowAdCompleteListener {
    public final AppOpenAdManager manager;

    public AdShowCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onShowAdComplete() {}
}

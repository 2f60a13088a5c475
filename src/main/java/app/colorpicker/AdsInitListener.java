package app.colorpicker;

import android.util.Log;

import adsclient.InitListener;

/**
 * Handed to the ad library's initialization; nothing waits on it, so it only logs.
 */
public final class AdsInitListener implements InitListener {
    @Override
    public final void onInitialized() {
        Log.d("CashAutCle", "Mobile ads initialization complete.");
    }
}

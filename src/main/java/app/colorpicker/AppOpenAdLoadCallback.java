/*
 * Writes the result of a load started by AppOpenAdManager.loadAd back into that manager: a failure
 * only clears loading, and a success stores the loaded object, clears loading and records the load
 * time.
 */
package app.colorpicker;

import android.util.Log;

import java.util.Date;

public final class AppOpenAdLoadCallback extends b.b_2 {
   public final AppOpenAdManager manager;

   public AppOpenAdLoadCallback(AppOpenAdManager manager) {
      super(null);
      this.manager = manager;
   }

   @Override
   public final void t(x1.k_2 error) {
      this.manager.loading = false;
      Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.b);
   }

   @Override
   public final void v(Object loaded) {
      r2.f_2 loadedAd = (r2.f_2)loaded;
      manager.ad = loadedAd;
      manager.loading = false;
      // isAdAvailable measures its four-hour limit from this time.
      manager.loadTime = (new Date()).getTime();
      Log.d("AppOpenAdManager", "onAdLoaded.");
   }
}

/*
 * Reacts to the end of showing the manager's ad. On dismissal or a failed show, it drops the ad,
 * clears showing, releases the waiting listener and starts loading the next ad. A successful show
 * only logs.
 */
package app.colorpicker;

import android.app.Activity;
import android.util.Log;

public final class AppOpenAdShowCallback extends b.b_2 {
   public final AppOpenAdManager manager;
   public final OnShowAdCompleteListener callback;
   public final Activity activity;

   public AppOpenAdShowCallback(Activity activity, AppOpenAdManager manager, OnShowAdCompleteListener callback) {
      super(null);
      this.manager = manager;
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public final void s() {
      manager.ad = null;
      manager.showing = false;
      Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
      // The listener is called before the new load starts, so the caller goes on without waiting
      // for it.
      this.callback.onShowAdComplete();
      manager.loadAd(this.activity);
   }

   @Override
   public final void u(x1.a_2 error) {
      manager.ad = null;
      manager.showing = false;
      Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error.b);
      this.callback.onShowAdComplete();
      manager.loadAd(this.activity);
   }

   @Override
   public final void w() {
      Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
   }
}

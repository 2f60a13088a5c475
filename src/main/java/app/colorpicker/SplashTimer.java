/*
 * Runs the splash countdown, advancing the splash progress bar on each tick. When time runs out,
 * it hands over to the app-open ad manager or, if the application is not a CashAutCle, goes
 * straight to ScanActivity.
 */
package app.colorpicker;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.valrolio.billscanx.CashAutCle;
import com.valrolio.billscanx.ScanActivity;
import com.valrolio.billscanx.Splash;

import d.t0_2;

public final class SplashTimer extends CountDownTimer {
   public final Splash splash;

   public SplashTimer(Splash splash, long millisInFuture) {
      super(millisInFuture, 1000L);
      this.splash = splash;
   }

   @Override
   public final void onFinish() {
      Application application = splash.getApplication();
      // Only a CashAutCle application carries the ad manager; in the else branch, the manager
      // calls the listener passed to it once no ad is showing, either at once or after the ad
      // closes.
      if(!(application instanceof CashAutCle)) {
         Log.e("Splash", "Failed to cast application to MyApplication.");
         Intent intent = new Intent(splash, ScanActivity.class);
         splash.startActivity(intent);
      } else {
         ((CashAutCle)application).appOpenAdManager.showAdIfAvailable(splash, new t0_2(22, this));
      }
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // Progress counts ticks, one per second, so a 5000 ms timer adds about five steps.
      int progress = ++splash.loadingProgress;
      splash.progressBar.setProgress(progress);
   }
}

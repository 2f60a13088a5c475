/*
 * Holds one app-open ad and the flags that guard it, which the load and show callbacks write back
 * into. loadAd starts a request only when none is running and no fresh ad is held.
 * showAdIfAvailable shows the held ad, or, when none is fresh, reports completion at once and
 * starts a load. After a show ends, the show callback clears ad and showing and loads the next ad,
 * so the cycle repeats.
 */
package app.colorpicker;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import d.t0_2;

import java.util.Date;

import r2.d3_2;
import r2.z2_2;

public final class AppOpenAdManager {
   /**
    * Set by the load callback on success, and cleared by the show callback after a dismissal or a
    * failed show.
    */
   public r2.f_2 ad = null;
   public boolean loading = false;
   public boolean showing = false;
   public long loadTime = 0L;

   public final boolean isAdAvailable() {
      // A loaded ad is only used within four hours of loading.
      return this.ad != null && (new Date()).getTime() - this.loadTime < 14400000L;
   }

   public final void loadAd(Context context) {
      // loading is set before the request goes out and cleared on either load outcome, so a call
      // made during a request does nothing.
      if(!this.loading) {
         if(!this.isAdAvailable()) {
            this.loading = true;
            t0_2 requestBuilder = new t0_2(14);
            x1.f_2 request = new x1.f_2(requestBuilder);
            AppOpenAdLoadCallback loadCallback = new AppOpenAdLoadCallback(this);
            if(context == null) {
               throw new NullPointerException("Context cannot be null.");
            }

            q2.g_2.c();
            r2.o.a(context);
            // When both flag checks pass, the load is handed to z2_2.b.execute as a task;
            // otherwise it is built and started directly below.
            if(((Boolean)r2.t_2.d.c()).booleanValue()) {
               r2.k_2 flag = r2.o.g;
               if(((Boolean)c2.m_2.d.c.a(flag)).booleanValue()) {
                  z2_2.b.execute(new z1.a_2(context, request, loadCallback));
                  return;
               }
            }

            (new r2.j_2(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request.a, 1, loadCallback)).a();
            return;
         }
      }

   }

   public final void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
      // A call made while an ad is showing only logs, and the listener is not called.
      if(this.showing) {
         Log.d("AppOpenAdManager", "The app open ad is already showing.");
      } else if(!this.isAdAvailable()) {
         Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
         // The caller is released before the load starts, so it does not wait for an ad that is
         // not ready.
         listener.onShowAdComplete();
         this.loadAd(activity);
      } else {
         Log.d("AppOpenAdManager", "Will show ad.");
         r2.f_2 currentAd = this.ad;
         AppOpenAdShowCallback showCallback = new AppOpenAdShowCallback(activity, this, listener);
         r2.g_2 callbackHolder = currentAd.b;
         // Dismissal and show-failure events reach AppOpenAdShowCallback, which resets ad and
         // showing and loads again.
         callbackHolder.a = showCallback;
         this.showing = true;

         try {
            r2.a_2 adService = currentAd.a;
            p2.b_2 activityWrapper = new p2.b_2(activity);
            r2.g_2 fullScreenCallback = currentAd.b;
            Parcel parcel = adService.W();
            r2.c_2.e(parcel, activityWrapper);
            r2.c_2.e(parcel, fullScreenCallback);
            adService.Y(parcel, 4);
         } catch (RemoteException e) {
            d3_2.g(e);
         }
      }

   }
}

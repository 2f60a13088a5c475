/*
 * Acts as the process Application: it subscribes to its own activity lifecycle callbacks, starts
 * ads SDK setup through the shared AdsSettingsManager under its lock, hands itself to
 * ProcessLifecycleOwner.k.h.a and creates appOpenAdManager. onActivityStarted records the started
 * activity in currentActivity while no app-open ad is showing, and f hands that activity to
 * appOpenAdManager.showAdIfAvailable. Until an activity has started, currentActivity is null.
 */
package com.valrolio.billscanx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import adsclient.AdsSettingsManager;
import adsclient.FlagRegistry;
import adsclient.InitStatusCallback;
import adsclient.InitTask;
import adsclient.RequestConfigParcel;

import adsconfig.RequestConfig;

import adsutil.AdExecutors;
import adsutil.AdFlag;
import adsutil.AdFlags;
import adsutil.AdapterFactory;
import adsutil.AdsLog;
import adsutil.InitSwitches;

import app.colorpicker.AdsInitListener;
import app.colorpicker.AppOpenAdManager;

import compat.AdShowCallback;

public class CashAutCle extends Application
        implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public AppOpenAdManager appOpenAdManager; public Activity currentActivity;
    @Override
    public void onCreate() {
        // onActivityStarted reads appOpenAdManager, which is only assigned at the end of this
        // method.
        super.onCreate(); registerActivityLifecycleCallbacks(this);

        // Mobile Ads initialization: later callers only queue their listener
        AdsInitListener initListener = new AdsInitListener();
        AdsSettingsManager settingsManager = AdsSettingsManager.getInstance();
        // Holding the lock makes the check and set of initializing one step, so only one caller
        // takes the third branch and starts the work; a caller arriving after setup has finished
        // gets reportStatus instead of a queued listener.
        synchronized (settingsManager.lock) {
            initBlock: {
                if (settingsManager.initializing) {
                    AdsSettingsManager.getInstance().listeners.add(initListener);
                } else if (settingsManager.initialized) {
                    settingsManager.reportStatus();
                } else {
                    settingsManager.initializing = true;
                    AdsSettingsManager.getInstance().listeners.add(initListener);
                    // A RemoteException from ensureService or the service setters is only logged;
                    // setup still goes on to AdFlags.init and the thread choice below, with
                    // initializing left true.
                    try {
                        settingsManager.ensureService(this);
                        settingsManager.service.setInitCallback(new InitStatusCallback(settingsManager));
                        settingsManager.service.setAdapterFactory(new AdapterFactory());
                        RequestConfig requestConfig = settingsManager.requestConfig;
                        // The parcel is sent only when at least one tag differs from -1; with both
                        // at -1 the service gets no request configuration.
                        if (requestConfig.primaryTag != -1 || requestConfig.secondaryTag != -1) {
                            try {
                                settingsManager.service.setRequestConfigParcel(new RequestConfigParcel(requestConfig));
                            } catch (RemoteException e) {
                                AdsLog.warn("Unable to set request configuration parcel.", e);
                            }
                        }
                    } catch (RemoteException e) {
                        AdsLog.error("MobileAdsSettingManager initialization failed", e);
                    }
                    AdFlags.init(this);
                    // Thread choice, with the same flag read in both checks: backgroundThread and
                    // flag true run InitTask 0 on AdExecutors.background and break initBlock skips
                    // the rest; otherwise executorThread and flag true run InitTask 1 on
                    // AdExecutors.secondary; every other case calls startInitialization on this
                    // thread while the lock is held. Example: backgroundThread false,
                    // executorThread true, flag false takes the calling-thread path.
                    if ((Boolean) InitSwitches.backgroundThread.value()) {
                        AdFlag flag = AdFlags.backgroundInitFlag;
                        if ((Boolean) FlagRegistry.instance.reader.read(flag)) {
                            AdsLog.debug("Initializing on bg thread");
                            AdExecutors.background.execute(new InitTask(settingsManager, this, initListener, 0));
                            break initBlock;
                        }
                    }
                    if ((Boolean) InitSwitches.executorThread.value()) {
                        AdFlag flag = AdFlags.backgroundInitFlag;
                        if ((Boolean) FlagRegistry.instance.reader.read(flag)) {
                            AdExecutors.secondary.execute(new InitTask(settingsManager, this, initListener, 1));
                        } else {
                            AdsLog.debug("Initializing on calling thread");
                            settingsManager.startInitialization(this, initListener);
                        }
                    } else {
                        AdsLog.debug("Initializing on calling thread");
                        settingsManager.startInitialization(this, initListener);
                    }
                }
            }
        }

        ProcessLifecycleOwner.k.h.a(this);
        appOpenAdManager = new AppOpenAdManager();
    }
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
    /**
     * Activities started while appOpenAdManager.showing is true are not recorded, so
     * currentActivity keeps the one started before the ad.
     */
    @Override public void onActivityStarted(Activity activity) { if (!appOpenAdManager.showing) {
    currentActivity = activity;} } //Store the most recent Activity in onActivityStarted().
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}

    @Override public void a(LifecycleOwner owner) {} @Override public void d(LifecycleOwner owner) { owner.getLifecycle().G(this);}
    @Override public void b(LifecycleOwner owner) {} @Override public void e(LifecycleOwner owner) {} @Override public void c(LifecycleOwner owner) {}
    /**
     * Passes currentActivity, which may be null, and an AdShowCallback built around the same
     * manager.
     */
    @Override public void f(LifecycleOwner owner) {
        appOpenAdManager.showAdIfAvailable(currentActivity, new AdShowCallback(appOpenAdManager));
    }
}

/*
 * Robolectric tests of the app-open ad manager that the application holds. They cover the splash
 * path, which shows the loaded ad and then opens the scan screen, and the foreground path, which
 * shows a held ad over the recorded activity. They also cover flags reset after failures, the
 * four-hour expiry and a show request made while an ad is showing. Tests set and read the
 * manager's fields directly rather than going through a real ad service.
 */
package app.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.valrolio.billscanx.CashAutCle;
import com.valrolio.billscanx.ScanActivity;
import com.valrolio.billscanx.Splash;

import compat.AdShowCallback;

import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private final CashAutCle app = (CashAutCle) RuntimeEnvironment.getApplication();
    /**
     * Read from the application, so the tests observe the same manager instance that the
     * application exposes.
     */
    private final AppOpenAdManager manager = app.appOpenAdManager;
    /**
     * Counts calls to the completion listeners passed in by tests; the assertions expect 1 after a
     * failed show and 0 when a show is refused.
     */
    private int released;

    @After
    public void resetLifecycle() {
        // Gives the static field k a fresh ProcessLifecycleOwner after every test, so lifecycle
        // state from one test's activities is not carried into the next.
        ProcessLifecycleOwner.k = new ProcessLifecycleOwner();
    }

    // Job 1: the splash fills its bar for 5 s, shows the app-open ad, then opens the scan screen.
    @Test
    public void splashShowsAdThenOpensScanScreen() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        r2.f_2 loaded = manager.ad;
        assertNotNull(loaded);
        // A maximum of 5 pairs with the five seconds idled below.
        assertEquals(5, splash.progressBar.getMax());

        // Moving the main looper's clock five seconds runs the splash's posted steps, which must
        // end with the ad shown and the next activity started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(splash.progressBar.getProgress() > 0);
        assertTrue(loaded.b.a instanceof AppOpenAdShowCallback);
        // After showing, the manager must no longer hold the ad it just showed.
        assertNotSame(loaded, manager.ad);
        assertFalse(manager.showing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
    }

    // Job 2: back in the foreground, the held ad is shown over the recorded activity once.
    @Test
    public void foregroundShowsHeldAdOnce() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        r2.f_2 loaded = manager.ad;
        // Backgrounding records the splash as the current activity but keeps the ad held rather
        // than showing it.
        splash.pause().stop();
        assertSame(splash.get(), app.currentActivity);
        assertSame(loaded, manager.ad);

        // Coming back to the foreground is what must trigger showing the held ad over the recorded
        // activity.
        splash.restart().start();

        AppOpenAdShowCallback shown = (AppOpenAdShowCallback) loaded.b.a;
        assertTrue(shown.callback instanceof AdShowCallback);
        assertSame(splash.get(), shown.activity);
        assertNotSame(loaded, manager.ad);
        assertFalse(manager.showing);
    }

    @Test
    public void failuresClearFlagsAndReleaseCaller() {
        // Set by hand so the test can see the callback below clear it.
        manager.loading = true;
        new AppOpenAdLoadCallback(manager).t(new x1.k_2("no fill"));
        assertFalse(manager.loading);

        manager.showing = true;
        manager.ad = new r2.f_2();
        // The lambda stands for the waiting caller; released must reach exactly 1, and showing
        // must be false afterwards.
        new AppOpenAdShowCallback(Robolectric.buildActivity(Splash.class).get(), manager, () -> released++).u(new x1.a_2("failed"));
        assertFalse(manager.showing);
        assertEquals(1, released);
    }

    @Test
    public void adExpiresAfterFourHours() {
        manager.ad = new r2.f_2();
        // 14400000 ms is four hours, so a load one minute inside that window counts as available
        // and one millisecond past it does not.
        manager.loadTime = new Date().getTime() - 14400000L + 60000L;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = new Date().getTime() - 14400000L - 1L;
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void showWhileShowingDoesNotReleaseCaller() {
        manager.showing = true;
        // With showing already true, the null activity is never reached and the listener must not
        // run, so released stays 0.
        manager.showAdIfAvailable(null, () -> released++);
        assertEquals(0, released);
    }
}

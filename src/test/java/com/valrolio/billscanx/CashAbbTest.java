/*
 * Robolectric tests of the about screen. They cover its version line and the rows that switch to a
 * pressed drawable while touched and start an intent when released. They also cover the store
 * row's fallback to a web page when nothing handles its default link, and the back key finishing
 * the screen. Rows are driven with raw down and up touch events, so their touch listeners, not
 * click listeners, are what get exercised.
 */
package com.valrolio.billscanx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CashAbbTest {
    private CashAbb a;

    @Before
    public void setUp() {
        // Reset as in the other test classes, so no helper instance from an earlier test is
        // reused.
        app.colorpicker.ColorsDatabaseHelper.instance = null;
        a = Robolectric.buildActivity(CashAbb.class).setup().get();
    }

    @After
    public void tearDown() {
        // A fresh lifecycle owner in k keeps one test's lifecycle state out of the next.
        androidx.lifecycle.ProcessLifecycleOwner.k = new androidx.lifecycle.ProcessLifecycleOwner();
    }

    /**
     * Presses and checks that the background came from the pressed drawable, releases and checks
     * the normal drawable, then returns the intent that the release started, or null if none
     * started.
     */
    private Intent touch(View row, int pressed, int normal) {
        // 10,10 lies inside the row, so the up event counts as a release on the row.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(pressed, shadowOf(row.getBackground()).getCreatedFromResId());
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(normal, shadowOf(row.getBackground()).getCreatedFromResId());
        return shadowOf(a).getNextStartedActivity();
    }

    // Job 1: the version line.
    @Test
    public void showsVersionName() {
        assertEquals("V 1.0", a.versionText.getText().toString());
    }

    // Job 2: each row goes pressed while held and starts its intent when released.
    @Test
    public void rowsShowPressedAndStartTheirIntents() {
        Intent web = touch(a.webLayout, R.drawable.webk, R.drawable.web);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The web and tube rows open links held in string resources, so the expected data is read
        // from the same resources.
        assertEquals(Uri.parse(a.getString(R.string.strmweb)), web.getData());
        Intent store = touch(a.adsLayout, R.drawable.adsk, R.drawable.ads);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // By default the store row opens the store app's link for the pro package.
        assertEquals(Uri.parse("market://details?id=com.valrolio.billscanxpro"), store.getData());
        Intent tube = touch(a.tubeLayout, R.drawable.cttubek, R.drawable.cttube);
        assertEquals(Intent.ACTION_VIEW, tube.getAction());
        assertEquals(Uri.parse(a.getString(R.string.strtub)), tube.getData());

        Intent share = touch(a.shareLayout, R.drawable.ctsharek, R.drawable.ctshare);
        // The share and mail rows wrap their intent in a chooser, so the real intent is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text is the app's public store page.
        assertEquals("http://play.google.com/store/apps/details?id=com.valrolio.billscanx",
                sent.getStringExtra(Intent.EXTRA_TEXT));

        Intent mail = touch(a.mailLayout, R.drawable.ctmailk, R.drawable.ctmail);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent mailed = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mailed.getAction());
        // The mail intent must use the mailto scheme, carry the fixed address and set the subject
        // extra.
        assertEquals("mailto", mailed.getData().getScheme());
        assertEquals("postmaster@mail.example", mailed.getData().getSchemeSpecificPart());
        assertEquals("billscanx", mailed.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    // Job 2: without a store app the store row opens the store's web page.
    @Test
    public void storeRowFallsBackToWebPage() {
        // The fallback page is the https form of the same store link.
        Intent page = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.valrolio.billscanxpro"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "browser.example.Main";
        // A handler is registered only for the https page.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(page, browser);
        // With checkActivities on, starting an intent that nothing resolves fails, so the row's
        // default link cannot start and the fallback must run.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent started = touch(a.adsLayout, R.drawable.adsk, R.drawable.ads);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(page.getData(), started.getData());
    }

    // Job 3: back closes the screen.
    @Test
    public void backFinishes() {
        // Back is sent as a down and up pair, as a real key press arrives.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}

/*
 * Robolectric tests of the scan screen with native graphics. They cover the band sweep,
 * Start/Stop, stepping while stopped with clamping, and swatch colours with their inverse pattern
 * colours. They also cover the speed, height and brightness bars, pattern choice, density, opacity
 * and tracking, reattached views, the panel's auto-hide, the currency spinner and the about
 * button. The rest cover cancelled presses, lifecycle and the per-thread Random store. Time moves
 * only as tests idle the main looper in 50 ms steps with the choreographer paused, so animation
 * positions and timers follow the test clock.
 */
package com.valrolio.billscanx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.time.Duration;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import app.colorpicker.ColorsDatabaseHelper;
import random.storage.RandomStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {
    private ActivityController<ScanActivity> c;
    private ScanActivity a;

    @Before
    public void setUp() {
        // Cleared so the activity builds a new colour database helper for this test.
        ColorsDatabaseHelper.instance = null;
        ShadowChoreographer.setPaused(true);
        c = Robolectric.buildActivity(ScanActivity.class).setup();
        a = c.get();
        // Lets the first 50 ms run, so the first frames have run before any test reads positions
        // or timers.
        idle(50);
    }

    @After
    public void tearDown() {
        ProcessLifecycleOwner.k = new ProcessLifecycleOwner();
    }

    private void idle(int ms) {
        // Rounds up to whole 50 ms steps: idle(2900) runs 58 steps and idle(30) runs one.
        for (int t = 0; t < ms; t += 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * A down and up at the same point, which press-state buttons count as a tap only when the
     * point lies inside the view.
     */
    private void touch(View v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Forces the panel's current animation to its end by starting it at 0 and asking for its
     * transformation at 400 ms, then runs any posted work so the finished state is applied.
     */
    private void endPanelAnimation() {
        Animation an = a.controlPanel.getAnimation();
        an.setStartTime(0);
        an.getTransformation(400, new Transformation());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // performClick calls the click listener directly, with no touch events or press state.
        a.findViewById(id).performClick();
    }

    // Job 1: the band sweeps; Start/Stop stops and restarts it; move only while stopped.
    @Test
    public void bandSweepsAndStartStopAndMove() {
        ScannerView s = a.scannerView;
        assertEquals("Stop Scan", a.startStopButton.getText().toString());
        // The move buttons start disabled because the band starts scanning.
        assertFalse(a.moveUpButton.isEnabled());
        idle(500);
        float p = s.getScannerPosition();
        // 0.25 after 500 ms means the band travels about half the height per second at the
        // starting speed.
        assertEquals(0.25f, p, 0.05f);
        click(R.id.btnStopStart);
        assertEquals("Start Scan", a.startStopButton.getText().toString());
        assertFalse(s.scanning || s.animator.isRunning());
        assertTrue(a.moveUpButton.isEnabled() && a.moveDownButton.isEnabled());
        idle(500);
        // With the animator stopped, half a second passing leaves the position exactly where it
        // was.
        assertEquals(p, s.getScannerPosition(), 0f);
        click(R.id.btnMoveDown);
        // Each step is 0.05, so one step down and two up end at p minus 0.05.
        assertEquals(p + 0.05f, s.getScannerPosition(), 1e-6f);
        click(R.id.btnMoveUp);
        click(R.id.btnMoveUp);
        assertEquals(p - 0.05f, s.getScannerPosition(), 1e-6f);
        click(R.id.btnStopStart);
        assertEquals("Stop Scan", a.startStopButton.getText().toString());
        assertTrue(s.scanning && s.animator.isRunning());
        assertFalse(a.moveDownButton.isEnabled());
        p = s.getScannerPosition();
        click(R.id.btnMoveDown);
        // Scanning again disables the move buttons, so the click must leave the position
        // unchanged.
        assertEquals(p, s.getScannerPosition(), 0f);
    }

    // Rule: moving clamps the band at 0 and 1.
    @Test
    public void moveClampsAtBothEnds() {
        idle(300);
        click(R.id.btnStopStart);
        // Thirty steps of 0.05 add up to 1.5, more than the whole range, so the position has to
        // stop at exactly 0 and then exactly 1.
        for (int i = 0; i < 30; i++) click(R.id.btnMoveUp);
        assertEquals(0f, a.scannerView.getScannerPosition(), 0f);
        for (int i = 0; i < 30; i++) click(R.id.btnMoveDown);
        assertEquals(1f, a.scannerView.getScannerPosition(), 0f);
    }

    // Job 2: each swatch recolours the band keeping its alpha; the pattern gets the inverse.
    @Test
    public void swatchesRecolourBandAndInvertPattern() {
        int[] ids = {R.id.colorRed, R.id.colorGreen, R.id.colorBlue, R.id.colorYellow, R.id.colorWhite};
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.WHITE};
        // Each pick must keep this alpha; for red that gives 0x80FF0000.
        a.scannerView.paint.setAlpha(128);
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertEquals(colors[i], a.scannerColor);
            assertEquals(colors[i] & 0xFFFFFF | 0x80000000, a.scannerView.paint.getColor());
            // The pattern colour is the bitwise inverse with alpha forced to 255: red FFFF0000
            // inverts to 0000FFFF, and OR FF000000 gives FF00FFFF, which is cyan.
            assertEquals(~colors[i] | 0xFF000000, a.patternOverlay.patternColor);
        }
    }

    // Rule: with a pattern shown, a colour pick forces the band's alpha to 76; None restores 255.
    @Test
    public void shownPatternForcesBandAlpha76() {
        click(R.id.patternLines);
        a.scannerView.paint.setAlpha(255);
        click(R.id.colorBlue);
        // Blue with alpha 76 rather than the 255 set above, because a pattern is showing.
        assertEquals(Color.argb(76, 0, 0, 255), a.scannerView.paint.getColor());
        click(R.id.patternNone);
        // Choosing None restores full alpha, so plain blue.
        assertEquals(Color.BLUE, a.scannerView.paint.getColor());
    }

    // Job 3: speed, height and brightness bars, applied only when the user drags them.
    @Test
    public void settingsBarsSetSpeedHeightAndBrightness() {
        // One pixel past the right edge drives a bar to its maximum, and -1 drives it to its
        // minimum.
        float w = a.speedSeekBar.getWidth() + 1;
        touch(a.speedSeekBar, w, 5);
        assertEquals(500, a.scannerView.scanDuration);
        assertEquals(500, a.scannerView.animator.getDuration());
        // The new duration is applied while the sweep keeps running.
        assertTrue(a.scannerView.animator.isRunning());
        touch(a.speedSeekBar, -1, 5);
        assertEquals(3000, a.scannerView.animator.getDuration());
        a.speedSeekBar.setProgress(100);
        // A progress set from code is ignored, so the duration stays at the 3000 ms from the last
        // drag.
        assertEquals(3000, a.scannerView.scanDuration);
        touch(a.heightSeekBar, w, 5);
        assertEquals(400, a.scannerView.getScannerHeight());
        touch(a.heightSeekBar, -1, 5);
        // Band height runs from 20 to 400.
        assertEquals(20, a.scannerView.getScannerHeight());
        touch(a.brightnessSeekBar, w, 5);
        assertEquals(1f, a.getWindow().getAttributes().screenBrightness, 0f);
        touch(a.brightnessSeekBar, -1, 5);
        // Window brightness runs from 0 to 1.
        assertEquals(0f, a.getWindow().getAttributes().screenBrightness, 0f);
    }

    // Job 4: pattern choice, density, opacity and the track switch.
    @Test
    public void patternsDensityOpacityAndTrackSwitch() {
        int[] ids = {R.id.patternLines, R.id.patternGrid, R.id.patternUV, R.id.patternMoire,
            R.id.patternAnimated, R.id.patternNone};
        // Type numbers in the order of the buttons above, with None as 0.
        int[] types = {1, 2, 3, 4, 5, 0};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertEquals(types[i], a.patternOverlay.getPatternType());
            // Any pattern forces band alpha 76 and None restores 255; only type 5 runs the
            // overlay's animator.
            assertEquals(types[i] == 0 ? 255 : 76, Color.alpha(a.scannerView.paint.getColor()));
            assertEquals(types[i] == 5, a.patternOverlay.animator.isRunning());
        }
        float w = a.patternDensitySeekBar.getWidth() + 1;
        touch(a.patternDensitySeekBar, w, 5);
        assertEquals(30f, a.patternOverlay.patternDensity, 1e-4f);
        touch(a.patternDensitySeekBar, -1, 5);
        // Density runs from 2 to 30.
        assertEquals(2f, a.patternOverlay.patternDensity, 0f);
        touch(a.patternOpacitySeekBar, -1, 5);
        assertEquals(0f, a.patternOverlay.patternOpacity, 0f);
        touch(a.patternOpacitySeekBar, w, 5);
        assertEquals(1f, a.patternOverlay.patternOpacity, 0f);
        // The track switch starts checked with tracking on.
        assertTrue(a.patternTrackSwitch.isChecked() && a.patternOverlay.trackScannerPosition);
        a.patternTrackSwitch.performClick();
        assertFalse(a.patternOverlay.trackScannerPosition);
        a.patternTrackSwitch.performClick();
        assertTrue(a.patternOverlay.trackScannerPosition);
    }

    // Rule: the pattern band follows the scanner, and is drawn only around it while tracking.
    @Test
    public void patternBandFollowsScannerOnlyWhileTracking() {
        idle(500);
        // After sweeping, the overlay's progress must equal the scanner position, set through the
        // position listener.
        assertEquals(a.scannerView.getScannerPosition(), a.patternOverlay.scanProgress, 0f);
        click(R.id.btnStopStart);
        // Thirty steps down pin the band at 1, the bottom.
        for (int i = 0; i < 30; i++) click(R.id.btnMoveDown);
        assertEquals(1f, a.patternOverlay.scanProgress, 0f);
        click(R.id.patternLines);
        // While tracking, the centre column has no drawn pixels above the bottom 60 px but some
        // within them, so the pattern is drawn only around the band.
        assertEquals(0, drawnRowsAbove(a.patternOverlay.getHeight() - 60));
        assertTrue(drawnRowsAbove(a.patternOverlay.getHeight()) > 0);
        a.patternTrackSwitch.performClick();
        // Turning tracking off draws the pattern above that band too.
        assertTrue(drawnRowsAbove(a.patternOverlay.getHeight() - 60) > 0);
        float[] got = {-1f};
        // The listener is swapped for a lambda that records the next position; one step up from 1
        // must report 0.95.
        a.scannerView.setScannerPositionListener(p -> got[0] = p);
        click(R.id.btnMoveUp);
        assertEquals(0.95f, got[0], 1e-6f);
    }

    // Rule: after the views are detached and attached again, the band and the shiny pattern still animate.
    @Test
    public void reattachedViewsAnimateAgain() {
        ViewGroup parent = (ViewGroup) a.scannerView.getParent();
        parent.removeView(a.scannerView);
        parent.removeView(a.patternOverlay);
        // Re-added at indices 0 and 1, so the views are detached and attached again in their
        // original stacking order.
        parent.addView(a.scannerView, 0);
        parent.addView(a.patternOverlay, 1);
        click(R.id.patternAnimated);
        assertTrue(a.patternOverlay.animator.isRunning());
        c.pause().resume();
        // A pause and resume after reattaching must restart the band's animator.
        assertTrue(a.scannerView.animator.isRunning());
    }

    /**
     * Draws the overlay into a bitmap and counts how many pixels in the centre column above y have
     * non-zero alpha.
     */
    private int drawnRowsAbove(int y) {
        View o = a.patternOverlay;
        Bitmap b = Bitmap.createBitmap(o.getWidth(), o.getHeight(), Bitmap.Config.ARGB_8888);
        o.draw(new Canvas(b));
        int n = 0;
        for (int r = 0; r < y; r++) if (Color.alpha(b.getPixel(o.getWidth() / 2, r)) != 0) n++;
        return n;
    }

    // Job 5: the handle toggles the panel; while scanning it hides 3 s after the last interaction.
    @Test
    public void panelHandleTogglesAndPanelAutoHides() {
        idle(2900);
        // Setup already idled 50 ms, so 2950 ms have passed and the 3 s auto-hide has not fired
        // yet.
        assertTrue(a.panelVisible);
        idle(200);
        assertFalse(a.panelVisible);
        // Hiding animates, so the panel becomes GONE only once its animation has finished.
        endPanelAnimation();
        assertEquals(View.GONE, a.controlPanel.getVisibility());
        a.panelHandle.performClick();
        assertTrue(a.panelVisible);
        // The handle shows the panel at once, with no wait on an animation.
        assertEquals(View.VISIBLE, a.controlPanel.getVisibility());
        a.panelHandle.performClick();
        assertFalse(a.panelVisible);
    }

    // Rule: every panel interaction re-arms the auto-hide, but only while scanning.
    @Test
    public void autoHideArmedOnlyWhileScanning() {
        idle(2000);
        click(R.id.colorRed);
        idle(2000);
        touch(a.speedSeekBar, 10, 5);
        idle(2000);
        click(R.id.patternGrid);
        idle(2000);
        a.patternTrackSwitch.performClick();
        idle(2900);
        // Each interaction came 2 s after the last one and re-armed the timer; 2.9 s after the
        // switch the panel is still up, and 200 ms later it hides.
        assertTrue(a.panelVisible);
        idle(200);
        assertFalse(a.panelVisible);
        a.panelHandle.performClick();
        // Scanning stops here, so the interactions below must not arm the timer.
        click(R.id.btnStopStart);
        idle(4000);
        click(R.id.colorGreen);
        a.patternTrackSwitch.performClick();
        idle(4000);
        // Eight seconds with interactions and no auto-hide, because nothing arms it while stopped.
        assertTrue(a.panelVisible);
        click(R.id.btnStopStart);
        idle(3100);
        // Starting the scan again arms the timer, so the panel hides within 3.1 s.
        assertFalse(a.panelVisible);
    }

    // Job 6: the currency spinner lists the currencies, and a pick re-arms the auto-hide.
    @Test
    public void currencySpinnerListsCurrenciesAndPickKeepsPanel() {
        String[] want = {"USD", "EUR", "GBP", "JPY", "Generic"};
        assertEquals(want.length, a.currencySpinner.getCount());
        for (int i = 0; i < want.length; i++) assertEquals(want[i], a.currencySpinner.getItemAtPosition(i));
        idle(2000);
        // Picked at 2 s; at 4 s the panel is still up because the pick re-armed the 3 s timer.
        a.currencySpinner.setSelection(2);
        idle(2000);
        assertTrue(a.panelVisible);
        assertEquals("GBP", a.currencySpinner.getSelectedItem());
        idle(1100);
        // 3.1 s after the pick the re-armed timer has hidden the panel.
        assertFalse(a.panelVisible);
    }

    // Job 7: the ImgAbb button opens the about screen through its press-state touch listener.
    @Test
    public void aboutButtonOpensAbout() {
        CustomImageButton b = a.abbImageButton;
        assertEquals("About", b.getText().toString());
        // A release at -1,-1 lies outside the button, so it must not open anything.
        touch(b, -1, -1);
        assertNull(shadowOf(a).getNextStartedActivity());
        touch(b, 2, 2);
        assertEquals(CashAbb.class.getName(),
            shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // Rule: a press that the system or a parent cancels clicks neither kind of press-state button.
    @Test
    public void cancelledPressDoesNotClick() {
        // Scanning is stopped first, so the move-down button is enabled and a click on it would
        // visibly move the band.
        click(R.id.btnStopStart);
        float p = a.scannerView.getScannerPosition();
        for (View v : new View[] {a.abbImageButton, a.moveDownButton}) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0));
            // A cancel after a down must clear the pressed state and fire no click on either
            // button.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 2, 2, 0));
            assertFalse(v.isPressed());
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(p, a.scannerView.getScannerPosition(), 0f);
    }

    // Job 8: pause, resume, back and destroy.
    @Test
    public void pauseResumeBackAndDestroy() {
        c.pause();
        // Pausing must stop the sweep.
        assertFalse(a.scannerView.scanning || a.scannerView.animator.isRunning());
        idle(4000);
        // While paused nothing hides the panel, even 4 s later.
        assertTrue(a.panelVisible);
        a.panelHandle.performClick();
        // The panel is hidden before resuming, to show that resuming brings it back.
        endPanelAnimation();
        c.resume();
        assertTrue(a.scannerView.scanning && a.scannerView.animator.isRunning());
        assertTrue(a.panelVisible);
        assertEquals(View.VISIBLE, a.controlPanel.getVisibility());
        shadowOf(a).setIsTaskRoot(false);
        a.onBackPressed();
        // Back on a screen that is not the task root must move the task to the background.
        assertTrue(shadowOf(a).isTaskMovedToBack());
        touch(a.brightnessSeekBar, a.brightnessSeekBar.getWidth() + 1, 5);
        c.pause().stop().destroy();
        // After brightness is set to the maximum, destroying the screen must leave the window at
        // -1, the value that stands for no brightness override.
        assertEquals(-1f, a.getWindow().getAttributes().screenBrightness, 0f);
    }

    // RandomStore: each thread gets its own Random, the same one on repeated calls.
    @Test
    public void eachThreadKeepsItsOwnRandom() throws Exception {
        // A second thread's Random is captured in the array, then compared with the one this
        // thread gets.
        RandomStore store = new RandomStore();
        Random[] other = new Random[1];
        Thread t = new Thread(() -> other[0] = store.getRandom());
        t.start();
        t.join();
        assertNotNull(store.getRandom());
        assertSame(store.getRandom(), store.getRandom());
        // Repeated calls on one thread return the same Random, and another thread's Random is a
        // different object.
        assertNotSame(other[0], store.getRandom());
    }
}

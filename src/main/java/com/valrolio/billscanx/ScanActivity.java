/*
 * Runs a full-screen screen that animates a horizontal band in ScannerView and wires the controls
 * that tune it. onCreate binds the views and hands most controls to listener objects built with
 * this activity. The start/stop, move and color-swatch views come back here to onClick. One
 * Handler holds at most one delayed auto-hide runnable, which is posted only while scanning and
 * cleared on each click, on pause and on destroy. panelVisible and scannerColor are shared state
 * read by the panel animations and the color dialog. Scanning stops in onPause and restarts in
 * onResume, which also re-registers the position listener and shows the panel.
 */
package com.valrolio.billscanx;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import d.f_2;
import d.j_2;
import d.k_2;
import d.n_2;

import listeners.TrackSwitchListener;

import core.ActivityPositionListener;

import app.colorpicker.AutoHideRunnable;
import app.colorpicker.ColorPickerApplyListener;
import app.colorpicker.ColorPreviewSeekListener;
import app.colorpicker.CurrencySelectedListener;
import app.colorpicker.HideOnAnimationEndListener;
import app.colorpicker.PatternChangeListener;
import app.colorpicker.SavedColorsClickListener;
import app.colorpicker.ScanActivityClickListener;
import app.colorpicker.ScanSettingsSeekListener;
import app.colorpicker.ShowSaveColorDialogListener;

/**
 * Acts as the click listener for its own buttons and swatches; every other control gets a separate
 * listener object that receives this activity and, for most, an integer tag.
 */
public class ScanActivity extends n_2 implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;
    /**
     * Being final and true, this makes the inversion branch in applyScannerColor run on every
     * call.
     */
    public final boolean invertPatternColor = true;

    public CustomImageButton abbImageButton;
    public ScannerView scannerView;
    public PatternOverlayView patternOverlay;
    public SeekBar speedSeekBar;
    public SeekBar brightnessSeekBar;
    public SeekBar heightSeekBar;
    public SeekBar patternDensitySeekBar;
    public SeekBar patternOpacitySeekBar;
    public Spinner currencySpinner;
    public Button startStopButton;
    public ImageButton moveUpButton;
    public ImageButton moveDownButton;
    public RadioGroup patternRadioGroup;
    public Switch patternTrackSwitch;
    
    /**
     * Rotated to 180 degrees when the panel is shown and back to 0 when it is hidden; onPause
     * forces it visible.
     */
    public View panelHandle;
    public LinearLayout controlPanel;
    /**
     * Starts true to match the panel as laid out; the hide and show methods check it so a repeated
     * call does not replay the slide.
     */
    public boolean panelVisible = true;
    /**
     * The no-argument constructor binds to the thread creating the activity; every removal passes
     * a null token, so it clears everything posted here.
     */
    public final Handler handler = new Handler();
    /**
     * Milliseconds passed to postDelayed in scheduleAutoHide.
     */
    private static final int AUTO_HIDE_DELAY = 3000;
    
    // Color views and default scanner color
    public View colorWhiteView;
    public View colorRedView;
    public View colorGreenView;
    public View colorBlueView;
    public View colorYellowView;
    public View colorCustomView;
    /**
     * Kept in step with the last applied color and used to seed the custom dialog, e.g. the
     * default white opens it at 255, 255, 255.
     */
    public int scannerColor = Color.WHITE; // Default color
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // The content view is set only after the window feature request, because
        // requestWindowFeature must come before setContentView.
        setContentView(R.layout.activity_scan);

        try {
            // Read current brightness settings (values are not used)
            @SuppressWarnings("unused")
            int mode = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE);
            @SuppressWarnings("unused")
            int brightness = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // Brightness information couldn't be read
        }

        // Initialize views
        panelHandle = findViewById(R.id.panelHandleContainer);
        currencySpinner = findViewById(R.id.currencySpinner);
        scannerView = findViewById(R.id.scannerView);
        speedSeekBar = findViewById(R.id.speedSeekBar);
        brightnessSeekBar = findViewById(R.id.brightnessSeekBar);
        heightSeekBar = findViewById(R.id.heightSeekBar);
        controlPanel = findViewById(R.id.controlPanel);
        startStopButton = findViewById(R.id.btnStopStart);
        moveUpButton = findViewById(R.id.btnMoveUp);
        moveDownButton = findViewById(R.id.btnMoveDown);
        // The layout must declare ImgAbb as a CustomImageButton, or this assignment
        // throws ClassCastException.
        abbImageButton = findViewById(R.id.ImgAbb);
        patternTrackSwitch = findViewById(R.id.patternTrackSwitch);
        
        // Initialize pattern overlay
        patternOverlay = findViewById(R.id.patternOverlayView);
        patternRadioGroup = findViewById(R.id.patternRadioGroup);
        patternDensitySeekBar = findViewById(R.id.patternDensitySeekBar);
        patternOpacitySeekBar = findViewById(R.id.patternOpacitySeekBar);
        
        // Initialize color views
        colorWhiteView = findViewById(R.id.colorWhite);
        colorRedView = findViewById(R.id.colorRed);
        colorGreenView = findViewById(R.id.colorGreen);
        colorBlueView = findViewById(R.id.colorBlue);
        colorYellowView =  findViewById(R.id.colorYellow);
        colorCustomView =  findViewById(R.id.colorCustom);
        
        // Set custom view background to a distinct color (magenta/fuchsia)
        colorCustomView.setBackgroundColor(Color.MAGENTA);

        // These nine views all land in onClick, which tells them apart by view id.
        startStopButton.setOnClickListener(this);
        moveUpButton.setOnClickListener(this);
        moveDownButton.setOnClickListener(this);
        colorWhiteView.setOnClickListener(this);
        colorRedView.setOnClickListener(this);
        colorGreenView.setOnClickListener(this);
        colorBlueView.setOnClickListener(this);
        colorYellowView.setOnClickListener(this);
        colorCustomView.setOnClickListener(this);
        
        // Listener for the ABB image button
        abbImageButton.setOnClickListener(new ScanActivityClickListener(ScanActivity.this, 0));

        // Add listener for panel handle
        panelHandle.setOnClickListener(new ScanActivityClickListener(ScanActivity.this, 1));

        // Listener for pattern track switch
        patternTrackSwitch.setOnCheckedChangeListener(new TrackSwitchListener(ScanActivity.this, 1));

        // Set up SeekBar listeners
        speedSeekBar.setOnSeekBarChangeListener(new ScanSettingsSeekListener(ScanActivity.this, 0));
        heightSeekBar.setOnSeekBarChangeListener(new ScanSettingsSeekListener(ScanActivity.this, 1));
        brightnessSeekBar.setOnSeekBarChangeListener(new ScanSettingsSeekListener(ScanActivity.this,2));

        // Setup the currency dropdown
        String[] currencies = new String[] { "USD", "EUR", "GBP", "JPY", "Generic" };
        // Spinner positions follow this array's order, so position 0 is USD and position 4 is
        // Generic.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, currencies);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currencySpinner.setAdapter(adapter);
        currencySpinner.setOnItemSelectedListener(new CurrencySelectedListener(1, ScanActivity.this));

        // Setup pattern listeners
        patternRadioGroup.setOnCheckedChangeListener(new PatternChangeListener(ScanActivity.this));
        patternDensitySeekBar.setOnSeekBarChangeListener(new ScanSettingsSeekListener(ScanActivity.this, 3));
        patternOpacitySeekBar.setOnSeekBarChangeListener(new ScanSettingsSeekListener(ScanActivity.this, 4));

        // Scanning starts at once, so the manual move buttons start disabled; scheduleAutoHide
        // then posts because startScanning has just set scanning to true.
        scannerView.startScanning();
        moveUpButton.setEnabled(false);
        moveDownButton.setEnabled(false);
        
        // Schedule auto-hide after startup
        scheduleAutoHide();
    }

    @Override
    public final void onPause() {
        // Clears the flag and cancels the animator, then redraws the band at its last position;
        // clearing the handler keeps a pending auto-hide from firing while paused.
        super.onPause();
        // Stop scanning and cancel the running animation
        scannerView.scanning = false;
        if (scannerView.animator != null && scannerView.animator.isRunning()) {
            scannerView.animator.cancel();
        }
        scannerView.invalidate();
        clearHideCallbacks();
        panelHandle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Reset the hide timer on any interaction
        clearHideCallbacks();

        // Toggles on the view's scanning flag; stopping enables the move buttons and leaves no
        // hide pending, and starting disables them and schedules a hide.
        if (id == R.id.btnStopStart) {
            if (scannerView.scanning) {
                scannerView.scanning = false;
                if (scannerView.animator != null && scannerView.animator.isRunning()) {
                    scannerView.animator.cancel();
                }
                scannerView.invalidate();
                startStopButton.setText("Start Scan");
                moveUpButton.setEnabled(true);
                moveDownButton.setEnabled(true);
                // Cancel auto-hide when scan is stopped
                clearHideCallbacks();
            } else {
                // startScanning only starts the animator if it is not already running, so a
                // repeated start does not restart the cycle.
                scannerView.startScanning();
                startStopButton.setText("Stop Scan");
                moveUpButton.setEnabled(false);
                moveDownButton.setEnabled(false);
                // Start auto-hide when scan is started
                scheduleAutoHide();
            }
        } else if (id == R.id.btnMoveUp) {
            if (!scannerView.scanning) {
                // Steps 0.05 up and clamps at 0, e.g. 0.02 becomes max(0, -0.03) = 0;
                // setScannerPosition clamps again and notifies the position listener.
                scannerView.setScannerPosition(Math.max(0f, scannerView.getScannerPosition() - 0.05f));
            }
        } else if (id == R.id.btnMoveDown) {
            if (!scannerView.scanning) {
                // Steps 0.05 down toward the bottom and clamps at 1, e.g. 0.98 + 0.05 = 1.03
                // becomes 1.
                scannerView.setScannerPosition(Math.min(1f, scannerView.getScannerPosition() + 0.05f));
            }
        } else if (id == R.id.colorWhite) {
            applyScannerColor(Color.WHITE);
        } else if (id == R.id.colorRed) {
            applyScannerColor(Color.RED);
        } else if (id == R.id.colorGreen) {
            applyScannerColor(Color.GREEN);
        } else if (id == R.id.colorBlue) {
            applyScannerColor(Color.BLUE);
        } else if (id == R.id.colorYellow) {
            applyScannerColor(Color.YELLOW);
        } else if (id == R.id.colorCustom) {
            // Create custom color picker dialog
            j_2 builder = new j_2(this);
            ((f_2) builder.d_3).d = null;
            
            // Inflate the custom layout
            View dialogView = getLayoutInflater().inflate(R.layout.color_picker_dialog, null);
            ((f_2) builder.d_3).n = dialogView;
            
            // Get references to the dialog components
            SeekBar redSeekBar = dialogView.findViewById(R.id.seekBarRed);
            SeekBar greenSeekBar = dialogView.findViewById(R.id.seekBarGreen);
            SeekBar blueSeekBar = dialogView.findViewById(R.id.seekBarBlue);
            final View colorPreview = dialogView.findViewById(R.id.colorPreview);
            TextView redValue = dialogView.findViewById(R.id.redValue);
            TextView greenValue = dialogView.findViewById(R.id.greenValue);
            TextView blueValue = dialogView.findViewById(R.id.blueValue);
            Button selectButton = dialogView.findViewById(R.id.btnSelect);
            Button saveColorButton = dialogView.findViewById(R.id.btnSaveColor);
            Button loadSavedButton = dialogView.findViewById(R.id.btnLoadSaved);
            
            // Set current color values
            int currentRed = Color.red(scannerColor);
            int currentGreen = Color.green(scannerColor);
            int currentBlue = Color.blue(scannerColor);
            
            // Seeds the bars from the applied color, so reopening after Color.RED shows 255, 0, 0,
            // and the value labels below match them.
            redSeekBar.setProgress(currentRed);
            greenSeekBar.setProgress(currentGreen);
            blueSeekBar.setProgress(currentBlue);
            
            redValue.setText(String.valueOf(currentRed));
            greenValue.setText(String.valueOf(currentGreen));
            blueValue.setText(String.valueOf(currentBlue));
            
            // Define shared listener for color preview
            final ColorPreviewSeekListener previewListener = new ColorPreviewSeekListener(redSeekBar, greenSeekBar, blueSeekBar, redValue, greenValue, blueValue, colorPreview);
            
            // Set listeners using the shared interface
            redSeekBar.setOnSeekBarChangeListener(previewListener);
            // One listener object serves all three bars, and it holds the bars, labels and preview
            // it needs to redraw the preview.
            greenSeekBar.setOnSeekBarChangeListener(previewListener);
            blueSeekBar.setOnSeekBarChangeListener(previewListener);
            
            // Initialize preview
            colorPreview.setBackgroundColor(scannerColor);
            
            // Create and show dialog
            final k_2 dialog = builder.a();
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            
            // Set click listeners for buttons
            selectButton.setOnClickListener(new ColorPickerApplyListener(ScanActivity.this, redSeekBar, greenSeekBar, blueSeekBar, dialog));
            // The save listener reads the three bars directly, while the apply and load listeners
            // also receive the dialog.
            saveColorButton.setOnClickListener(new ShowSaveColorDialogListener(ScanActivity.this, redSeekBar, greenSeekBar, blueSeekBar));
            loadSavedButton.setOnClickListener(new SavedColorsClickListener(ScanActivity.this, 2, dialog));
            
            // Shown only after every button listener is attached.
            dialog.show();
        }

        // Reached after every branch above, so color and move clicks made while scanning restart
        // the three-second timer.
        if (id != R.id.btnStopStart && scannerView.scanning) {
            // For any other button interaction while scanning, refresh the auto-hide timer
            scheduleAutoHide();
        }
    }

    /**
     * Slides the panel down by its current height over 300 ms; fillAfter false lets it snap back
     * when the animation ends, and its visibility is not changed here but left to the end
     * listener. The flag flips at the start, so a second call during the slide does nothing. A
     * height of 0 gives a slide of no distance.
     */
    public final void hideControlPanel() {
        if (panelVisible) {
            // Get the height of the control panel for the animation
            int panelHeight = controlPanel.getHeight();
            
            // Create and start hide animation
            Animation slideDown = new TranslateAnimation(0, 0, 0, panelHeight);
            slideDown.setDuration(300);
            slideDown.setFillAfter(false);
            
            slideDown.setAnimationListener(new HideOnAnimationEndListener(ScanActivity.this));
            
            controlPanel.startAnimation(slideDown);
            panelVisible = false;
            
            // Rotate the panel handle to 0 degrees
            panelHandle.animate().rotation(0).setDuration(300);
        }
    }

    /**
     * Posts only while scanning, and clears the handler first so at most one runnable is pending.
     */
    public final void scheduleAutoHide() {
        if (scannerView.scanning) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AutoHideRunnable(13, ScanActivity.this), AUTO_HIDE_DELAY);
        }
    }

    /**
     * Removes the pending auto-hide along with anything else posted to this handler.
     */
    public final void clearHideCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Mirrors hideControlPanel: the panel is made visible as soon as the slide up from its height
     * starts.
     */
    public final void showControlPanel() {
        if (!panelVisible) {
            // Get the height of the control panel for the animation
            int panelHeight = controlPanel.getHeight();
            
            // Create and start show animation
            Animation slideUp = new TranslateAnimation(0, 0, panelHeight, 0);
            slideUp.setDuration(300);
            slideUp.setFillAfter(false);
            
            controlPanel.startAnimation(slideUp);
            controlPanel.setVisibility(View.VISIBLE);
            panelVisible = true;
            
            // Rotate the panel handle to 180 degrees
            panelHandle.animate().rotation(180).setDuration(300);
            
            // Reset auto-hide timer
            if (scannerView.scanning) {
                // Scanning panels get a fresh three-second timer; scheduleAutoHide checks the same
                // flag again.
                scheduleAutoHide();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the handler so no runnable outlives the activity.
        super.onDestroy();
        // Remove all callbacks and messages from the handler
        handler.removeCallbacksAndMessages(null);

        // Reset the brightness to system default
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // No window-level override, so the screen returns to the system brightness.
        layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        // The edited attributes take effect only once they are written back to the window.
        getWindow().setAttributes(layout);
    }

    // After the default back handling, move the task to the background
    @Override
    public final void onBackPressed() {
        // moveTaskToBack(false) moves the task only when this activity is the root of its task;
        // the call with true moves it either way.
        super.onBackPressed();
		moveTaskToBack(false);
		moveTaskToBack(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Scanning restarts on every resume, since onPause stopped it, and the buttons show it.
        // The position listener is re-registered each time.
        scannerView.startScanning();
        startStopButton.setText("Stop Scan");
        moveUpButton.setEnabled(false);
        moveDownButton.setEnabled(false);
        // The view holds a single listener field, so each resume replaces the previous listener.
        scannerView.setScannerPositionListener(new ActivityPositionListener(ScanActivity.this));
        
        // showControlPanel does nothing if the panel is already visible, so the explicit schedule
        // below still starts the timer in that case.
        showControlPanel();
        scheduleAutoHide();
    }
    
    /**
     * Sets the band color and, through the inverted value, the pattern color, so the two stay
     * apart.
     */
    public final void applyScannerColor(int color) {
        scannerColor = color;

        // Update scanner line color - preserve alpha value
        scannerView.setScannerColor(color);

        // While a pattern is active the band is forced to 0.3 opacity; setOpacity reads the
        // scannerColor just set, so alpha becomes (int)(255 * 0.3) = 76. Without a pattern,
        // setScannerColor keeps the previous alpha.
        if (patternOverlay.getPatternType() != PatternOverlayView.PATTERN_NONE) {
            scannerView.setOpacity(0.3f);
        }
  
        // Update pattern color with inverted color
        if (invertPatternColor)
        {
            // Inverts each channel at full alpha, e.g. red (255, 0, 0) gives cyan (0, 255, 255)
            // and white gives black.
            int invertedColor = Color.rgb(255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color));
            patternOverlay.setPatternColor(invertedColor);
        }
    }
}

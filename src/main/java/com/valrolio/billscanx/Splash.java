package com.valrolio.billscanx;

import android.os.Bundle;
import android.widget.ProgressBar;

import d.n_2;

import app.colorpicker.SplashTimer;

/**
 * Splash screen that starts a 5000 ms SplashTimer as soon as its layout is set.
 */
public class Splash extends n_2 {

    public static final int INITIAL_STATE = 0;

    public int loadingProgress = 0;

    public ProgressBar progressBar; // Reference to the ProgressBar view

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // Initialize the SplashTimer and start it
        SplashTimer splashTimer = new SplashTimer(Splash.this, 5000L);

        // Start the timer
        splashTimer.start();

        progressBar = findViewById(R.id.prgLoading);
    }

}

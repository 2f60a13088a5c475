package com.valrolio.billscanx;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import common.ScanUpdateListener;

import app.colorpicker.ScannerViewAttrs;
import ui.ScanPositionListener;

/**
 * Draws one full-width band centered at scanPosition times the view height. The animator sweeps 0
 * to 1 linearly every scanDuration ms, then jumps back to the top.
 */
public class ScannerView extends View {

	public static final int DEFAULT_ZERO = 0;
    public float scanPosition = 0f; // Position from 0.0 (top) to 1.0 (bottom)
    public Paint paint;
    public ValueAnimator animator;
    public int scannerColor = Color.WHITE;
    public int scannerHeight = 100; // Default height is 100
    public int scanDuration = 2000; // Default duration in ms
    public boolean scanning = false;
	
	// Listener notified of position changes
    public ScanPositionListener positionListener;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Read attributes from XML if available
        if (attrs != null) {
            // The indices must follow the order of ScannerViewAttrs.attrs: 0 is duration, 1
            // is color, 2 is height.
            TypedArray a = getContext().obtainStyledAttributes(attrs, ScannerViewAttrs.attrs);
            scannerColor = a.getColor(1, Color.WHITE);
			scannerHeight = a.getDimensionPixelSize(2, scannerHeight);
            scanDuration = a.getInteger(0, scanDuration);
            a.recycle();
        }

        paint.setColor(scannerColor);

        // Set up animation
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(scanDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

        animator.addUpdateListener(new ScanUpdateListener(2, ScannerView.this));
    }

    public final void startScanning() {
        scanning = true;
        // Safe to call repeatedly.
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    /**
     * Set the scanner position manually
     * @param position Value from 0.0 (top) to 1.0 (bottom)
     */
    public void setScannerPosition(float position) {
        this.scanPosition = Math.max(0f, Math.min(1f, position));
        invalidate(); // Redraw view
		// Notify listener of position change
        if (positionListener != null) {
            positionListener.onPositionChanged(this.scanPosition);
            }
    }

    /**
     * Get the current scanner position
     * @return Value from 0.0 (top) to 1.0 (bottom)
     */
    public float getScannerPosition() {
        return scanPosition;
    }

    /**
     * Set the duration of one scan cycle in milliseconds
     * @param milliseconds Time for one complete scan cycle
     */
    public void setScanDuration(int milliseconds) {
        this.scanDuration = milliseconds;
        if (animator != null) {
            // ValueAnimator rejects a negative duration with IllegalArgumentException. A running
            // scan is restarted so the new duration applies at once, beginning a fresh cycle.
            animator.setDuration(milliseconds);
            if (animator.isRunning()) {
                animator.cancel();
                animator.start();
            }
        }
    }

    /**
     * Set the scanner line color
     * @param color Color value (e.g., Color.RED, 0xFF00FF00, etc.)
     */
    public void setScannerColor(int color) {
        // Store the current alpha value from the existing paint
        int currentAlpha = Color.alpha(paint.getColor());
    
        // Extract RGB components from the new color
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
    
        // Store the new color without considering its alpha
        this.scannerColor = color;
    
        // Apply the color with the preserved alpha
        paint.setColor(Color.argb(currentAlpha, red, green, blue));
        invalidate();
    }

    /**
     * Set the height of the scanner line (center to edges)
     * @param height Height in pixels
     */
    public void setScannerHeight(int height) {
        this.scannerHeight = height;
        invalidate();
    }

    /**
     * Get the current height of the scanner line
     * @return Height in pixels
     */
    public int getScannerHeight() {
        return scannerHeight;
    }
	
	// Set the position listener
    public void setScannerPositionListener(ScanPositionListener listener) {
        this.positionListener = listener;
    }

    // Stop and release the animator when the view is detached
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is cancelled but kept, so scanning can resume on this view instance.
        if (animator != null) {
            animator.cancel();
        }
    }
	
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For example, a 1000 px view at position 0.5 with height 100 draws 450 to 550. At 0 or 1,
        // half the band lies outside the view.
        float y = scanPosition * getHeight();
        float heightTop = y - scannerHeight / 2.0f;
        float heightBottom = y + scannerHeight / 2.0f;

        canvas.drawRect(0, heightTop, getWidth(), heightBottom, paint);
    }
    
    /**
     * Set the scanner line opacity
     * @param opacity Value from 0.0 (transparent) to 1.0 (opaque)
     */
    public void setOpacity(float opacity) {
        // Apply the opacity by setting the alpha value
        // Extract red, green, blue from current color
        int red = Color.red(scannerColor);
        int green = Color.green(scannerColor);
        int blue = Color.blue(scannerColor);
        
        // Use ARGB constructor with alpha value calculated from opacity
        paint.setColor(Color.argb((int)(255 * opacity), red, green, blue));
        invalidate(); // Redraw view
    }
}

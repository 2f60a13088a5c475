package com.valrolio.billscanx;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * Draws an overlay pattern over the whole view, or only in a band of trackHeight pixels centred on
 * scanProgress times the height. Only the shiny-circles pattern runs the animator; the others
 * redraw on invalidate alone.
 */
public class PatternOverlayView extends View {

    // Pattern types
    public static final int DEFAULT_MODE = 0;
    // Constants for pattern types
    public static final   int PATTERN_NONE = 0; // No pattern
    public static final   int PATTERN_HORIZONTAL_LINES = 1;
    public static final   int PATTERN_GRID = 2;
    public static final   int PATTERN_SPARKLES = 3;
    public static final   int PATTERN_DIAGONAL = 4;
    public static final   int PATTERN_SHINY_CIRCLES = 5;

    // Paint objects for different drawing operations
    public Paint strokePaint;
    public Paint fillPaint;
    // Current pattern properties
    public int patternType = DEFAULT_MODE;
    public int patternColor = Color.WHITE;
    /**
     * cellSize is width / density, e.g. 1080 / 10 = 108 px. The setter keeps density at 1 or more.
     */
    public float patternDensity = 10; // Density affects spacing, size, or count depending on pattern
    public float patternOpacity = 0.7f;
    // Animation properties
    public ValueAnimator animator;
    public float scrollOffset = 0f;
    /**
     * This is a fraction of the height. It also seeds the sparkle Random, so an unchanged progress
     * redraws identical sparkles.
     */
    public float scanProgress = 0f;
    /**
     * This is halved with integer division in onDraw, so 101 gives the same 100-pixel band as 100.
     */
    public int trackHeight = 100; // Height of the vertical tracking window
    public boolean trackScannerPosition = true;
    public PatternOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize paints
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(patternColor);
        strokePaint.setStrokeWidth(1);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);

        // Create animator for moving patterns
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2000);
        // The animation repeats forever and keeps invalidating until cancelled, as setPatternType
        // and onDetachedFromWindow do.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(valueAnimator -> {
            // scrollOffset sweeps 0 to 1 every 2 s, and drawShinyCircles scales it by cellSize.
            scrollOffset = (float) valueAnimator.getAnimatedValue();
            invalidate(); // Redraw on each animation frame
        });
    }

    public final void drawShinyCircles(Canvas canvas, float top, float bottom) {
        float cellSize = getWidth() / patternDensity;
        // The lines shift one full cell per cycle; at 0.5 with cellSize 108 they sit 54 px down.
        float offset = scrollOffset * cellSize;
        int[] colors = getShinyColors();

        // Track center of the tracking window
        float centerY = (top + bottom) / 2;
        float height = bottom - top;

        // Draw multiple rings with different colors for a shining effect
        for (int i = 0; i < 3; i++) {
            strokePaint.setColor(colors[i]);
            // setColor resets alpha to the opaque palette value, so alpha is reapplied: 255, 225
            // and 195 for the three rings, scaled by opacity.
            strokePaint.setAlpha((int) ((255 - (i * 30)) * patternOpacity));
            strokePaint.setStrokeWidth(3 - i * 0.5f);

            // Calculate phase offset for animation
            float phase = (scrollOffset + (i * 0.33f)) % 1.0f;

            // Draw parallel horizontal lines within the tracking window
            float spacing = cellSize / 3;
            float lineOffset = (offset + i * spacing) % cellSize;

            // Starting a cell above covers the gap the offset opens at the top. Lines above top
            // are skipped, and in band mode the clip removes those past bottom.
            for (float y = -cellSize + lineOffset; y < bottom + cellSize; y += cellSize) {
                if (y >= top) { // Only draw if within the tracking window
                    canvas.drawLine(0, y, getWidth(), y, strokePaint);
                }
            }

            // Draw pulsing circle in the center of the tracking window
            float radius = Math.min(getWidth(), height) * 0.5f * phase;
            // A copy, so the circle stroke width set below does not change strokePaint.
            Paint circlePaint = new Paint(strokePaint);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(2 + i);

            for (int j = 0; j < 3; j++) {
                // Circle alpha is 200, 140 and 80, scaled by opacity.
                circlePaint.setAlpha((int) ((200 - (j * 60)) * patternOpacity));
                canvas.drawCircle(
                        getWidth() / 2,
                        centerY,
                        radius - (j * 3),
                        circlePaint);
            }
        }
    }

    /**
     * Draw grid pattern within the tracking window
     */
    public final void drawGridLines(Canvas canvas, float top, float bottom) {
        float cellSize = getWidth() / patternDensity;
        int[] colors = getShinyColors();
        // Color and width are restored at the end. setColor below replaces the alpha set in onDraw
        // with the palette's opaque alpha.
        int savedColor = strokePaint.getColor();
        float savedWidth = strokePaint.getStrokeWidth();

        // Horizontal lines
        strokePaint.setColor(colors[2]);
        strokePaint.setStrokeWidth(1.5f);
        // Calculate which row the top of the tracking window falls into
        int startRow = Math.max(0, (int)(top / cellSize));
        int endRow = Math.min((int)(getHeight() / cellSize) + 1, (int)(bottom / cellSize) + 1);

        for (int i = startRow; i < endRow; i++) {
            float y = i * cellSize;
            canvas.drawLine(0, y, getWidth(), y, strokePaint);
        }

        // Vertical lines
        strokePaint.setColor(colors[3]);
        // Vertical lines only span the band, not the full height.
        for (float x = 0; x < getWidth(); x += cellSize) {
            canvas.drawLine(x, top, x, bottom, strokePaint);
        }

        // Reset paint properties
        strokePaint.setColor(savedColor);
        strokePaint.setStrokeWidth(savedWidth);
    }

    /**
     * Draw horizontal lines within the tracking window
     */
    public final void drawHorizontalLines(Canvas canvas, float top, float bottom) {
        float cellSize = getWidth() / patternDensity;
        int[] colors = getShinyColors();
        int savedColor = strokePaint.getColor();
        float savedWidth = strokePaint.getStrokeWidth();
        // Calculate which rows are visible within the tracking window
        int startRow = Math.max(0, (int)(top / cellSize));
        int endRow = Math.min((int)(getHeight() / cellSize) + 1, (int)(bottom / cellSize) + 1);

        for (int i = startRow; i < endRow; i++) {
            // Color follows the absolute row index, so a row keeps its color as the band moves.
            // Width alternates between 1.5 and 2.0.
            strokePaint.setColor(colors[i % colors.length]);
            strokePaint.setStrokeWidth(1.5f + (i % 2) * 0.5f); // Vary thickness for shine
            float y = i * cellSize;
            canvas.drawLine(0, y, getWidth(), y, strokePaint);
        }

        // Reset paint properties
        strokePaint.setColor(savedColor);
        strokePaint.setStrokeWidth(savedWidth);
    }

    /**
     * Draw diagonal lines within the tracking window
     */
    public final void drawDiagonalLines(Canvas canvas, float top, float bottom) {
        float cellSize = getWidth() / patternDensity;
        int[] colors = getShinyColors();

        // Draw parallel horizontal lines first
        strokePaint.setColor(colors[0]);
        strokePaint.setStrokeWidth(1.5f);
        // Alpha has to follow setColor, which would otherwise leave it opaque.
        strokePaint.setAlpha((int)(patternOpacity * 255));

        // Calculate visible rows within the tracking window
        int startRow = Math.max(0, (int)(top / cellSize));
        int endRow = Math.min((int)(getHeight() / cellSize) + 1, (int)(bottom / cellSize) + 1);

        for (int i = startRow; i < endRow; i++) {
            float y = i * cellSize;
            canvas.drawLine(0, y, getWidth(), y, strokePaint);
        }

        // Draw angled parallel lines
        strokePaint.setColor(colors[1]);
        strokePaint.setAlpha((int)(patternOpacity * 230));

        // Rotate the canvas to draw the angled lines
        canvas.save();
        // Rotating about the band centre keeps the angled lines over the band.
        canvas.rotate(30, getWidth()/2, (top + bottom)/2); // Rotate around the center of the tracking window

        // Draw lines that more than cover the tracking area
        double angle = Math.PI / 6; // 30 degrees
        // This padding is added above and below the band. For width 1080 and a 100 px band: (1080
        // * 0.5 + 100 * 0.866) / 2 is about 313 px.
        float lineLength = (float)(getWidth() * Math.sin(angle) +
                (bottom - top) * Math.cos(angle)) / 2;

        for (float y = top - lineLength; y <= bottom + lineLength; y += cellSize) {
            canvas.drawLine(0, y, getWidth() * 2, y, strokePaint);
        }

        // This restore pairs with the save above and must stay inside onDraw's outer save/restore,
        // or the band clip would be lost early.
        canvas.restore();
    }

    /**
     * Draw sparkles within the tracking window
     */
    public final void drawSparkles(Canvas canvas, float top, float bottom) {
        // Draw a semi-transparent background
        int savedColor = strokePaint.getColor();
        float savedWidth = strokePaint.getStrokeWidth();
        // Blue tint whose alpha tops out at 80 when opacity is 1.
        fillPaint.setColor(Color.argb((int)(patternOpacity * 80), 0, 0, 255));
        canvas.drawRect(0, top, getWidth(), bottom, fillPaint);

        // Draw sparkles
        strokePaint.setStyle(Paint.Style.FILL);
        // The seed comes from progress, so sparkles hold still until scanProgress changes; 0.25
        // gives seed 250.
        long seed = (long)(scanProgress * 1000);
        Random random = new Random(seed);
        int[] colors = getShinyColors();

        // Each later color gets fewer dots. Density 10 gives 300, then 150, 100, 75, 60, 50 and
        // 42.
        int sparkCount = (int)(patternDensity * 30 );

        for (int colorIndex = 0; colorIndex < colors.length; colorIndex++) {
            strokePaint.setColor(Color.argb((int)(patternOpacity * 255),
                    Color.red(colors[colorIndex]),
                    Color.green(colors[colorIndex]),
                    Color.blue(colors[colorIndex])));
            strokePaint.setStrokeWidth(4 - colorIndex % 3);

            for (int i = 0; i < sparkCount / (colorIndex + 1); i++) {
                float x = random.nextFloat() * getWidth();
                float y = top + random.nextFloat() * (bottom - top);
                float radius = 1 + colorIndex % 3;

                canvas.drawCircle(x, y, radius, strokePaint);
            }
        }

        // Reset paint properties
        strokePaint.setColor(savedColor);
        strokePaint.setStrokeWidth(savedWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Get an array of shiny colors
     */
    private static int[] getShinyColors() {
        // A new array is built on every call. Callers index up to 3, so at least four entries must
        // remain.
        return new int[] {
                Color.rgb(0, 255, 255),   // Cyan
                Color.rgb(255, 0, 255),   // Magenta
                Color.rgb(255, 255, 0),   // Yellow
                Color.rgb(0, 255, 128),   // Green-blue
                Color.rgb(255, 128, 0),   // Orange
                Color.rgb(128, 255, 255), // Light cyan
                Color.rgb(255, 128, 255)  // Pink
        };
    }

    public int getPatternType() {
        return patternType;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the endless repeat so the listener no longer invalidates a detached
        // view. The animator is kept, so setPatternType can start it again after a reattach.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (patternType == PATTERN_NONE) {
            return; // no additional pattern effect
        }

        // Set common paint properties
        strokePaint.setAlpha((int)(patternOpacity * 255));

        // If tracking scanner position, modify the drawing area
        if (trackScannerPosition) {
            // Calculate the vertical position based on scanProgress
            float scanY = scanProgress * getHeight();
            // Define a smaller drawing area around the scanner position
            int halfTrackHeight = trackHeight / 2;
            // Save the canvas state before clipping
            canvas.save();

            // Clip the drawing area to just around the scanner
            float top = scanY - halfTrackHeight;
            float bottom = scanY + halfTrackHeight;
            canvas.clipRect(0, top, getWidth(), bottom);

            // Draw pattern based on type, but only within the clipped area
            switch (patternType) {
                case PATTERN_HORIZONTAL_LINES:
                    drawHorizontalLines(canvas, top, bottom);
                    break;
                case PATTERN_GRID:
                    drawGridLines(canvas, top, bottom);
                    break;
                case PATTERN_SPARKLES:
                    drawSparkles(canvas, top, bottom);
                    break;
                case PATTERN_DIAGONAL:
                    drawDiagonalLines(canvas, top, bottom);
                    break;
                case PATTERN_SHINY_CIRCLES:
                    drawShinyCircles(canvas, top, bottom);
                    break;
            }

            // Restore the canvas to its original state
            canvas.restore();

        } else {
            // Draw pattern based on type for the entire area
            switch (patternType) {
                case PATTERN_HORIZONTAL_LINES:
                    drawHorizontalLines(canvas, 0, getHeight());
                    break;
                case PATTERN_GRID:
                    drawGridLines(canvas, 0, getHeight());
                    break;
                case PATTERN_SPARKLES:
                    drawSparkles(canvas, 0, getHeight());
                    break;
                case PATTERN_DIAGONAL:
                    drawDiagonalLines(canvas, 0, getHeight());
                    break;
                case PATTERN_SHINY_CIRCLES:
                    drawShinyCircles(canvas, 0, getHeight());
                    break;
            }
        }

    }

    // API methods to change pattern properties

    public void setPatternColor(int color) {
        this.patternColor = color;
        strokePaint.setColor(color);
        invalidate();
    }

    public void setPatternDensity(float density) {
        // A floor of 1 keeps cellSize finite and no larger than the view width.
        this.patternDensity = Math.max(1, density); // Ensure positive density
        invalidate();
    }

    public void setPatternOpacity(float opacity) {
        this.patternOpacity = Math.max(0, Math.min(1, opacity)); // Clamp between 0-1
        invalidate();
    }

    public void setPatternType(int type) {
        // Only a real change touches the animator, so setting the same type again does not restart
        // it.
        if (type != this.patternType) {
            this.patternType = type;

            // Handle animation based on pattern type
            if (type == PATTERN_SHINY_CIRCLES) {
                // Start the animation for shiny circles if not already running
                if (!animator.isRunning()) {
                    animator.start();
                }
            } else {
                // Stop animation for other patterns
                if (animator.isRunning()) {
                    // Cancelling leaves scrollOffset at its last value, and the shiny pattern
                    // resumes from it if selected again.
                    animator.cancel();
                }
            }

            invalidate();
        }
    }

    public void setTrackScannerPosition(boolean enabled) {
        this.trackScannerPosition = enabled;
        invalidate();
    }

}

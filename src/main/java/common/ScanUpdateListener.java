/*
 * Forwards each frame value of a ValueAnimator to a ScannerView as the band position; the kind
 * field is stored but not consulted when a frame arrives.
 */
package common;

import android.animation.ValueAnimator;

import com.valrolio.billscanx.ScannerView;

/**
 * Kind 2 moves the scanner band to the animator's value.
 */
public final class ScanUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ScannerView scannerView;

    public ScanUpdateListener(int kind, ScannerView scannerView) {
        this.kind = kind;
        this.scannerView = scannerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast unboxes the value as a Float, so the animator must produce Float values or this
        // throws ClassCastException.
        scannerView.setScannerPosition((float) animation.getAnimatedValue());
    }
}

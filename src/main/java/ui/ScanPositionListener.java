package ui;

/**
 * Told each time the scanner band moves, with its position from 0 (top) to 1 (bottom).
 */
public interface ScanPositionListener {
    void onPositionChanged(float position);
}

package app.colorpicker;

/**
 * Told when an app-open ad is done, or when there was none to show.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}

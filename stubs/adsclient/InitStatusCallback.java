// Stand-in for the mobile-ads library's init callback: reports the finished initialisation.
package adsclient;

public class InitStatusCallback {
    private final AdsSettingsManager manager;

    public InitStatusCallback(AdsSettingsManager manager) {
        this.manager = manager;
    }

    void onInitialized() {
        synchronized (manager.lock) {
            manager.reportStatus();
        }
    }
}

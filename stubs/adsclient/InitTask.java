// Stand-in for the mobile-ads library's initialisation task for an executor.
package adsclient;

import android.content.Context;

public class InitTask implements Runnable {
    private final AdsSettingsManager manager;
    private final Context context;
    private final InitListener listener;

    public InitTask(AdsSettingsManager manager, Context context, InitListener listener, int kind) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.startInitialization(context, listener);
    }
}

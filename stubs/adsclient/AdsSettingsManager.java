// Stand-in for the mobile-ads library's settings manager: initialises at once and tells queued listeners.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import adsconfig.RequestConfig;
import adsutil.AdapterFactory;

public class AdsSettingsManager {
    private static final AdsSettingsManager INSTANCE = new AdsSettingsManager();
    public final Object lock = new Object();
    public boolean initializing, initialized;
    public final List<InitListener> listeners = new ArrayList<>();
    public Service service;
    public final RequestConfig requestConfig = new RequestConfig();

    public static AdsSettingsManager getInstance() {
        return INSTANCE;
    }

    public void ensureService(Context context) throws RemoteException {
        if (service == null) {
            service = new Service();
        }
    }

    public void startInitialization(Context context, InitListener listener) {
        service.initialize();
    }

    public void reportStatus() {
        initializing = false;
        initialized = true;
        for (InitListener l : listeners) {
            l.onInitialized();
        }
        listeners.clear();
    }

    public static class Service {
        private InitStatusCallback callback;

        public void setInitCallback(InitStatusCallback callback) throws RemoteException {
            this.callback = callback;
        }

        public void setAdapterFactory(AdapterFactory factory) throws RemoteException {
        }

        public void setRequestConfigParcel(RequestConfigParcel parcel) throws RemoteException {
        }

        void initialize() {
            callback.onInitialized();
        }
    }
}

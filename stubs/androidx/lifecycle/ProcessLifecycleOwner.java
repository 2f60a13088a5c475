// Stand-in for the lifecycle library's ProcessLifecycleOwner: the whole app's lifecycle. Its
// observers hear f (start) when the first activity starts and each time the app comes back from
// the background, and e (stop) when the last started activity stops.
package androidx.lifecycle;

import java.util.ArrayList;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public static ProcessLifecycleOwner k = new ProcessLifecycleOwner();
    public final Lifecycle h = new Lifecycle();
    public int started;

    @Override
    public Lifecycle getLifecycle() {
        return h;
    }

    public void activityStarted() {
        if (++started == 1) {
            for (DefaultLifecycleObserver observer : new ArrayList<>(h.observers)) observer.f(this);
        }
    }

    public void activityStopped() {
        if (--started == 0) {
            for (DefaultLifecycleObserver observer : new ArrayList<>(h.observers)) observer.e(this);
        }
    }
}

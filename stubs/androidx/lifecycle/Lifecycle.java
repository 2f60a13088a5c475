// Stand-in for the lifecycle library's Lifecycle (its registry): a adds an observer, G removes one.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public final List<DefaultLifecycleObserver> observers = new ArrayList<>();

    public void a(DefaultLifecycleObserver observer) {
        observers.add(observer);
    }

    public void G(DefaultLifecycleObserver observer) {
        observers.remove(observer);
    }
}

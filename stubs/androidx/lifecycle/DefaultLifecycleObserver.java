// Stand-in for the lifecycle library's DefaultLifecycleObserver: a create, b resume, c pause,
// d destroy, e stop, f start.
package androidx.lifecycle;

public interface DefaultLifecycleObserver {
    void a(LifecycleOwner owner);
    void b(LifecycleOwner owner);
    void c(LifecycleOwner owner);
    void d(LifecycleOwner owner);
    void e(LifecycleOwner owner);
    void f(LifecycleOwner owner);
}

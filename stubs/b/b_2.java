// Stand-in for the mobile-ads library's app-open ad callback base: every event does nothing.
package b;

public class b_2 {
    public b_2(a_2 unused) {
    }

    // Dismissed.
    public void s() {
    }

    // Failed to load.
    public void t(x1.k_2 error) {
    }

    // Failed to show.
    public void u(x1.a_2 error) {
    }

    // Loaded.
    public void v(Object ad) {
    }

    // Shown.
    public void w() {
    }
}

// Stand-in for the mobile-ads library's loaded app-open ad: its service and its callback holder.
package r2;

public class f_2 {
    public final a_2 a = new a_2();
    public final g_2 b = new g_2();
}

// Stand-in for the mobile-ads library's load switch: false by default.
package r2;

public class t_2 {
    public static final k_2 d = new k_2(false);
}

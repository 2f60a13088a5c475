// Stand-in for the mobile-ads library's ad request: holds what the loader receives.
package x1;

public class f_2 {
    public final Object a;

    public f_2(Object builder) {
        a = builder;
    }
}

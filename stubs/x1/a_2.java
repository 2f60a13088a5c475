// Stand-in for the mobile-ads library's ad error.
package x1;

public class a_2 {
    public final String b;

    public a_2(String b) {
        this.b = b;
    }
}

// Stand-in for the mobile-ads library's load error.
package x1;

public class k_2 extends a_2 {
    public k_2(String b) {
        super(b);
    }
}

// Stand-in for the mobile-ads library's flag: a default value.
package r2;

public class k_2 {
    private final Object value;

    public k_2(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}

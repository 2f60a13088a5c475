// Stand-in for the mobile-ads library's flag reader: every flag reads as its default.
package c2;

import r2.k_2;

public class m_2 {
    public static final m_2 d = new m_2();
    public final Reader c = new Reader();

    public static class Reader {
        public Object a(k_2 flag) {
            return flag.c();
        }
    }
}

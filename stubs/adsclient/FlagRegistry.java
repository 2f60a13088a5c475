// Stand-in for the mobile-ads library's flag registry: every flag reads as its default.
package adsclient;

import adsutil.AdFlag;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Reader reader = new Reader();

    public static class Reader {
        public Object read(AdFlag flag) {
            return flag.defaultValue;
        }
    }
}

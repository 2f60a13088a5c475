// Stand-in for the mobile-ads library's flag: a default value.
package adsutil;

public class AdFlag {
    public final Object defaultValue;

    public AdFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

// Stand-in for the mobile-ads library's init switches: each answers its default, false.
package adsutil;

public class InitSwitches {
    public static final InitSwitches backgroundThread = new InitSwitches();
    public static final InitSwitches executorThread = new InitSwitches();

    public Object value() {
        return false;
    }
}

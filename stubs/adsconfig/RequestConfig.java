// Stand-in for the mobile-ads library's request configuration.
package adsconfig;

public class RequestConfig {
    public int primaryTag = -1, secondaryTag = -1;
}

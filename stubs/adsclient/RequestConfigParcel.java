// Stand-in for the mobile-ads library's request configuration parcel.
package adsclient;

import adsconfig.RequestConfig;

public class RequestConfigParcel {
    public final RequestConfig config;

    public RequestConfigParcel(RequestConfig config) {
        this.config = config;
    }
}

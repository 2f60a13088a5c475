// Stand-in for the mobile-ads library's adapter factory.
package adsutil;

public class AdapterFactory {
}

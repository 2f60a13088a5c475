// Stand-in for the mobile-ads library's initialisation listener.
package adsclient;

public interface InitListener {
    void onInitialized();
}

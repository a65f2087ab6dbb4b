/*
 * Callbacks a dispatcher implements for connectivity changes and immediate dispatch requests.
 */
package unnamed;

public abstract class NetworkStateListener {
    public abstract void onConnectivityChanged(boolean connected);

    public abstract void dispatchIfOnline();
}

/*
 * Single-method callback invoked to request a refresh, with no arguments or result.
 */
package unnamed;

public interface RefreshListener {
    void onRefresh();
}

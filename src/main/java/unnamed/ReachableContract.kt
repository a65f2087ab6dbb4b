/*
 * Callbacks the reach button states fire on click, one for each state, plus an error callback.
 */
package unnamed

interface ReachableContract {
    fun onLoadingListener()
    fun onDeployedListener()
    fun onCollapsedListener()
    fun onHideListener()
    fun onNoLocationListener()
    fun onErrorListener()
    fun onPrivacyNotSharedListener()
}

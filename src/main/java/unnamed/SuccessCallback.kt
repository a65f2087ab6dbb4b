/*
 * A callback with a single no-argument method, run when an operation succeeds.
 */
package unnamed

interface SuccessCallback{
    fun onSuccess()
}

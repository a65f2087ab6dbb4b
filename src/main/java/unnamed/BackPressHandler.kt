/*
 * Lets a fragment report Back handling; FragmentHelper pops the stack on true.
 */
package unnamed

interface BackPressHandler {
    fun onBackPressed(): Boolean
}

/*
 * Maps a navigation origin id to the next destination id, and supplies the start destination.
 */
package unnamed

import androidx.annotation.IdRes

interface DestinationResolver {
    fun findNextDestination(@IdRes origin: Int): Int
    @IdRes
    fun getStartDestination(): Int


    companion object
}

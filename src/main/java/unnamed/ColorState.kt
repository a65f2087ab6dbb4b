/*
 * Holds one mutable flag, isElectric, which defaults to false.
 */
package unnamed

data class ColorState (
    var isElectric: Boolean = false
)

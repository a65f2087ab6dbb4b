/*
 * Callback that reports a favorite toggle's new checked state and a dealer id that may be null.
 */
package unnamed

interface FavoriteChangeListener {
    fun onFavoriteChanged(isChecked: Boolean, dealerId: String?)
}

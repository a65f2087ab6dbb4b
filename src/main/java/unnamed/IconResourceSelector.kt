/*
 * Maps the favorite and selected flags to one of four resource ids given at construction: favorite
 * chooses the favorite pair and selection chooses the on variant, so (true, false) yields
 * iconFavoriteOff.
 */
package unnamed

class IconResourceSelector(
    private val iconOff: Int,
    private val iconOn: Int,
    private val iconFavoriteOff: Int,
    private val iconFavoriteOn: Int
) {
    fun createIcon(isFavorite: Boolean, isSelected: Boolean): Int {
        val resourceId = when {
            isFavorite -> {
                if (isSelected) {
                    iconFavoriteOn
                } else {
                    iconFavoriteOff
                }
            }
            else -> {
                if (isSelected) {
                    iconOn
                } else {
                    iconOff
                }
            }
        }
        return resourceId
    }
}

package unnamed

/**
 * Base class for items that carry a view type.
 */

abstract class ViewTypeItem(val viewType: Int) {
    /**
     * Equality and hash depend only on viewType and the runtime class, so two items of one
     * subclass with the same view type compare equal whatever else they hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ViewTypeItem

        return viewType == other.viewType
    }

    override fun hashCode(): Int {
        return viewType
    }
}

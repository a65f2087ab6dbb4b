/*
 * Row model whose constructor fields drive data-class equality, plus four mutable extras set after
 * construction that the data class ignores.
 */
package unnamed

import java.util.Date

/**
 * One row of the maintenance screen: an upcoming or past maintenance (title, operations, formatted
 * date), or the head row with the car picture that opens the static maintenance.
 */
data class MaintenanceItem(
        val id: Long,
        val title: String?,
        val description: String?,
        val endDateLabel: String?,
        val endDate: Date?,
        val history: Boolean,
        val isElectric: Boolean
) {
    /**
     * Declared in the body, so equals, hashCode and copy skip these four; sameContentAs compares
     * three of them, never buildUtils.
     */
    var imageCarUrl: String? = null
    var showStaticMaintenance = false
    var buildUtils: BuildVariantUtils? = null
    var showActions = false

    /** An upcoming maintenance. */
    constructor(id: Long, title: String?, description: String?, endDateLabel: String?, date: Date?, isElectric: Boolean)
            : this(id, title, description, endDateLabel, date, false, isElectric)

    /** The head row with the car picture. */
    constructor(imageCarUrl: String, showStaticMaintenance: Boolean, isElectric: Boolean, buildUtils: BuildVariantUtils)
            : this(0L, null, null, null, null, false, isElectric) {
        this.imageCarUrl = imageCarUrl
        this.showStaticMaintenance = showStaticMaintenance
        this.buildUtils = buildUtils
    }

    /**
     * Compares only the id; for example, two items with id 0 count as the same row.
     */
    fun sameIdAs(item: MaintenanceItem) = id == item.id

    fun sameContentAs(item: MaintenanceItem) = this == item && showActions == item.showActions &&
            imageCarUrl == item.imageCarUrl && showStaticMaintenance == item.showStaticMaintenance
}

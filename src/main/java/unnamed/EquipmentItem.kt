/*
 * The label of one equipment and whether it is an option.
 */
package unnamed

data class EquipmentItem(
    var label: String?,
    var optional: Boolean?
)

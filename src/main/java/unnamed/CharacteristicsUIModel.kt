/*
 * Holds a vehicle's characteristics as optional label/value pairs plus equipment families, and
 * builds an HTML string from them for sharing. Only non-null pairs become list rows, and each
 * equipment family then appends its own formatted block.
 */
package unnamed

data class CharacteristicsUIModel(
    val screenTitle: String,
    val brand: Pair<String, String>? = null,
    val model: Pair<String, String>? = null,
    val exterior: Pair<String, String>? = null,
    val dashboard: Pair<String, String>? = null,
    val upholstery: Pair<String, String>? = null,
    val commissioningDate: Pair<String, String>? = null,
    val energy: Pair<String, String>? = null,
    val gearbox: Pair<String, String>? = null,
    val version: Pair<String, String>? = null,
    val vin: Pair<String, String>? = null,
    val registration: Pair<String, String>? = null,
    val equipmentsFamilies: List<EquipmentsFamily>? = null
) {
    companion object

    fun formatForSharing(wording: Map<String, String>): String {
        return StringBuilder().apply {
            append("<h1>")
            append(wording.getOrKey("characteristics_informations_title").uppercase())
            append("</h1>")
            append("<br>")
            append("<ul>")
            // Only these seven pairs are shared, in this order. Null ones are skipped, so with
            // only brand and energy set the list has two rows. Each row is the first value, a
            // spaced colon, then the second value.
            listOfNotNull(brand, model, dashboard, upholstery, commissioningDate, energy, version).forEach {
                append("<li>")
                append(it.first)
                append("   :   ")
                append(it.second)
                append("</li><br>")
            }
            append("</ul>")
            append("<br><br>")
            equipmentsFamilies?.forEach {
                append(it.formatForSharing())
            }
        }.toString()
    }
}

/*
 * Groups equipment labels under a title and renders them as HTML for sharing.
 */
package unnamed

data class EquipmentsFamily(
    var title: String?,
    var items: List<EquipmentItem> = arrayListOf()
) {
    /**
     * The header is skipped when title is null, and a null label is appended as "null".
     */
    fun formatForSharing(): CharSequence {
        return StringBuilder().apply {
            if (title != null) append("<h1>${title?.uppercase()} : </h1>")
            append("<ul>")
            items.forEach {
                append("<li>")
                append(it.label)
                append("</li>")
            }
            append("</ul><br><br>")
        }.toString()
    }
}

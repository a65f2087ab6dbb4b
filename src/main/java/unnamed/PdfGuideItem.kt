/*
 * PDF guide entry; toKB divides size by 1000, e.g. 2500 gives "2 Kb", blank if null or not
 * positive.
 */
package unnamed

data class PdfGuideItem(override var model: String?,
                        override var url: String?,
                        var sizeFiles: Int?, override var exec: () -> Unit
): GuideItem(model, url, exec) {

    fun toKB() = sizeFiles?.takeIf { it > 0 }?.let { String.format("%d Kb", it / 1000) } ?: ""
}

/*
 * Guide entry for a web link; unlike the PDF entry it carries no size.
 */
package unnamed

data class UrlGuideItem(override var model: String?,
                        override var exec: () -> Unit,  override var url: String?): GuideItem(model, url, exec)

/*
 * Base list entry: model label, optional url and a click action.
 */
package unnamed

open class GuideItem(open var model: String?, open var url: String?, open var exec: () -> Unit)

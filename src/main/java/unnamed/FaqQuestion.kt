package unnamed

/**
 * One FAQ question and its response.
 */
class FaqQuestion(@JvmField val text: String?, @JvmField val response: String?)

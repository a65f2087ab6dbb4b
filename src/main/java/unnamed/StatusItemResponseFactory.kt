package unnamed

/**
 * Builds the status shown for an item from wording; values in the map may be null.
 */
interface StatusItemResponseFactory {
    fun makeStatusItemResponse(wording: Map<String, String>): StatusResourceState
}

package unnamed

/**
 * Builds the status shown for an item from wording.
 */
interface StatusItemResponseFactory {
    fun makeStatusItemResponse(wording: Map<String, String>): StatusResourceState
}

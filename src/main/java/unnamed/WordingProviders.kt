package unnamed

/**
 * Names of the wording sets that [WordingType] qualifies.
 */
object WordingProviders {
    /** The product wording: the app's texts by key. */
    const val WORDING_PRODUCT = "product"
}

package unnamed

/**
 * Common shape for types exposing a postcode, street address and city as non-null strings.
 */
interface Address{
    val postcode: String

    val address: String

    val city: String
}

package unnamed

/**
 * Common shape for types exposing a postcode, street address and city; null while there is no form to read.
 */
interface Address{
    fun getPostcode(): String?

    fun getAddress(): String?

    fun getCity(): String?
}

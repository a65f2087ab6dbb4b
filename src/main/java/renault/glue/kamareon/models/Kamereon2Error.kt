package renault.glue.kamareon.models

import unnamed.JsonClass

/**
 * Both the list and its entries may be null.
 */
@JsonClass(generateAdapter = true)
data class Kamereon2Error(
    val errors: List<Kamereon2ErrorData?>?
)

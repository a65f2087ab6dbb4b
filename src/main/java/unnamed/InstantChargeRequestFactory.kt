/*
 * Builds the instant charge request body, a Data wrapping default Attributes, that
 * ChargeService.postCharge sends.
 */
package unnamed

import renault.glue.kamareon.charge.data.models.Attributes
import renault.glue.kamareon.charge.data.models.Data
import renault.glue.kamareon.charge.data.models.InstantChargeRequest

fun makeInstantChargeRequest() = InstantChargeRequest(
    Data(
        Attributes()
    )
)

/*
 * Holds the VIN of the vehicle a charge is requested for.
 */
package unnamed

data class PostChargeRequest constructor(val vin: String)

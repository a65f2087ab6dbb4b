/*
 * Holds the VIN of the vehicle whose climate control starts.
 */
package unnamed

data class PostHvacRequest(val vin: String)

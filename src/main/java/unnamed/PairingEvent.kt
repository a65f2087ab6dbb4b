package unnamed

/**
 * Simple POJO carrying informations about a pairing event
 *
 * @property paired tells is the vehicle is paired
 * @property consumed tells if the event has already been consumed (true) or not (false)
 * @property vin contains the VIN number of the vehicle at stake
 */
data class PairingEvent(val paired: Boolean, var consumed: Boolean, val vin: String)

/*
 * Value type pairing a Status and VIN with a nullable locked flag and an optional update time.
 */
package unnamed

import com.pelderio.shared.facades.Status

data class LockUnlockEvent(val status: Status,
                           val vin: String,
                           val locked: Boolean?,
                           val updateTime: String? = null)

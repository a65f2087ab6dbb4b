/*
 * Lock state of one VIN, with the action that produced it and an optional update time.
 */
package unnamed

import com.accenture.myrenault.features.carstatus.ivi.model.RemoteAction

data class LockUnlockStatus(val vin: String, val locked: Boolean, val action: RemoteAction, val lastUpdateTime: String?)

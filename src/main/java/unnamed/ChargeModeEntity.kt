/*
 * Caches a vehicle's charge mode string with the time it was stored; updateTime serves as the
 * cache timestamp, and toDTO wraps the string back into a ChargeMode.
 */
package unnamed

import renault.glue.kamareon.models.battery.ChargeMode

data class ChargeModeEntity(
        val vin: String = "",
        val chargeMode: String,
        var updateTime: Long)
    : DtoConvertible<ChargeMode>, CacheTimestamped {

    companion object {
        @JvmStatic
        fun fromChargeMode(vin: String, chargeMode: String) = ChargeModeEntity(vin, chargeMode, System.currentTimeMillis())
    }

    override var lastUpdateCacheInMilli: Long
        get() = updateTime
        set(value) { updateTime = value }
    override fun toDTO(): ChargeMode = ChargeMode(chargeMode)
}

/*
 * Caches the HVAC status and next planned start for a VIN and converts between this flat record
 * and the nested HvacStatus network model. Its cache time lives in updateTime, and
 * getHvacStartDate turns the stored start date into an hour-and-minute string for display.
 */
package unnamed

import android.content.Context
import renault.glue.kamareon.models.hvac.Attributes
import renault.glue.kamareon.models.hvac.Data
import renault.glue.kamareon.models.hvac.HvacStatus

data class HvacStatusEntity (
        val vin: String = "",
        val hvacStatus: String? = "",
        val nextHvacStartDate: String? = "",
        var updateTime: Long = 0L
): DtoConvertible<HvacStatus>, CacheTimestamped {

    // The cache timestamp is kept in updateTime
    override var lastUpdateCacheInMilli: Long
        get() = updateTime
        set(value) {
            updateTime = value
        }

    /**
     * If the network object has no data or attributes, the fields are left null, and the record is
     * stamped with the current time.
     */
    constructor(vin: String, hvacStatusNetwork: HvacStatus):
            this(vin,
                hvacStatusNetwork.data?.attributes?.hvacStatus,
                hvacStatusNetwork.data?.attributes?.nextHvacStartDate,
                System.currentTimeMillis())

    override fun toDTO(): HvacStatus {
        val attributes = Attributes(
                nextHvacStartDate = nextHvacStartDate,
                hvacStatus = hvacStatus
        )

        val data = Data(
                attributes = attributes
        )

        return HvacStatus(
                data = data
        )
    }

    fun getHvacStartDate(context: Context): String? {
        val apiFormat = "yyyy-MM-dd'T'HH:mm:ss"
        // The stored date is parsed with a pattern that has no zone part, using
        // DateUtils2.UTC_TIME_ZONE. It is then shown in the device's 12- or 24-hour setting.
        val date = DateUtils2.parseDate(nextHvacStartDate, apiFormat, DateUtils2.UTC_TIME_ZONE)
        return DateUtils3.getFormattedHourMinute(android.text.format.DateFormat.is24HourFormat(context), date)
    }
}

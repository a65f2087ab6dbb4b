/*
 * Stores one weekday's charge slot for a vehicle and works out, from a list of such slots, when
 * the next charge falls. findNextCharge tries today's slot first, then the later days of the same
 * week, then wraps round from Sunday until it is back at today. Each candidate is placed on a
 * calendar by toLocalCalendar, which reads the HHMM start time as UTC and shifts it into the local
 * zone. Entities also convert to ChargeDay DTOs and expose updateTime as their cache timestamp.
 */
package unnamed

import java.util.Calendar
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.TimeZone
import renault.glue.kamareon.models.battery.ChargeDay

/**
 * day uses Calendar's DAY_OF_WEEK numbering (1 = Sunday to 7 = Saturday), because findNextCharge
 * matches it against that field; startTime is read as a four-character HHMM string in UTC.
 */
data class ChargeDayEntity(
        val vin: String = "",
        val day: Int,
        var startTime: String? = null,
        var duration: Int? = null,
        var activationState: Boolean? = null,
        var updateTime: Long) : DtoConvertible<ChargeDay>, CacheTimestamped {

    companion object {
        @JvmStatic
        private fun getUTCCalendar(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        @JvmStatic
        fun fromChargeDay(vin: String, day: Int, chargeDay: ChargeDay) : ChargeDayEntity =
                ChargeDayEntity(vin, day, chargeDay.startTime, chargeDay.duration, chargeDay.activationState, System.currentTimeMillis())

        @JvmStatic
        @JvmOverloads
        fun findNextCharge(list: List<ChargeDayEntity>?,
                           localCalendar: Calendar = Calendar.getInstance(),
                           utcCalendar: Calendar = getUTCCalendar()): NextChargeInfo? {
            list ?: return null
            var nextCharge: NextChargeInfo? = null

            utcCalendar.timeInMillis = localCalendar.timeInMillis
            val day = localCalendar.get(DAY_OF_WEEK)
            var nextChargeDay = getNextChargeDay(list, day)
            if (nextChargeDay != null) {
                nextCharge = getNextChargeForToday(nextChargeDay, day, localCalendar)
            }
            // Reached when today has no slot, or today's slot time has already passed.
            if (nextCharge == null) {
                nextCharge = getNextChargeForTodayIfNull(list, day, localCalendar)
            }
            // Wraps round from Sunday. Example: today is Friday (6) and the only slot is Friday at
            // an earlier time; the scan over 7..7 finds nothing, then this loop reaches dayFor 6
            // and returns that slot for next week.
            if (nextCharge == null) {
                if (day > 0) {
                    for (dayFor in 1..7) {
                        nextChargeDay = getNextChargeDay(list, dayFor)
                        if (nextChargeDay != null) {
                            val toLocalCalendar = nextChargeDay.toLocalCalendar(dayFor, localCalendar)
                            return NextChargeInfo(toLocalCalendar.get(DAY_OF_WEEK), nextChargeDay)
                        }
                        if (dayFor == day) {
                            //we've checked all days
                            return nextCharge
                        }
                    }
                }
            }
            return nextCharge
        }

        private fun getNextChargeDay(list: List<ChargeDayEntity>, dayFor: Int): ChargeDayEntity? {
            return list.filter { it.day == dayFor }.firstOrNull()
        }

        /**
         * Gives a result only while today's slot time is still ahead of now; the last argument
         * marks that the charge falls on the current weekday.
         */
        private fun getNextChargeForToday(chargeDayEntity: ChargeDayEntity, day: Int, localCalendar: Calendar): NextChargeInfo? {
            val toLocalCalendar = chargeDayEntity.toLocalCalendar(day, localCalendar)
            return if (toLocalCalendar.after(localCalendar)) {
                NextChargeInfo(toLocalCalendar.get(DAY_OF_WEEK), chargeDayEntity, toLocalCalendar.get(DAY_OF_WEEK) == localCalendar.get(DAY_OF_WEEK))
            } else {
                null
            }
        }

        private fun getNextChargeForTodayIfNull(list: List<ChargeDayEntity>, day: Int, localCalendar: Calendar): NextChargeInfo? {
            // From Saturday (7) the scan restarts at Sunday (1), so it can also cover the start of
            // the week.
            val startDay = if (day != 7) day + 1 else 1
            for (dayFor in startDay..7) {
                val nextChargeDay = getNextChargeDay(list, dayFor)
                if (nextChargeDay != null) {
                    val toLocalCalendar = nextChargeDay.toLocalCalendar(dayFor, localCalendar)
                    return NextChargeInfo(toLocalCalendar.get(DAY_OF_WEEK), nextChargeDay)
                }
            }
            return null
        }
    }

    /**
     * The entity's day is passed on as dayOfWeek.
     */
    override fun toDTO(): ChargeDay {
        return ChargeDay(startTime = startTime, duration = duration, activationState = activationState, dayOfWeek = day)
    }

    override var lastUpdateCacheInMilli: Long
        get() = updateTime
        set(value) { updateTime = value }

    @JvmOverloads
    fun toLocalCalendar(dayOfWeek: Int, localCalendar: Calendar = Calendar.getInstance()): Calendar {
        val localPlug = Calendar.getInstance(localCalendar.timeZone)
        val utcCalendar = getUTCCalendar()

        utcCalendar.timeInMillis = localPlug.timeInMillis

        startTime?.substring(0..1)?.let {
            utcCalendar.set(HOUR_OF_DAY, it.toInt())
        }
        startTime?.substring(2..3)?.let {
            utcCalendar.set(MINUTE, it.toInt())
        }

        localPlug.timeInMillis = utcCalendar.timeInMillis
        localPlug.set(DAY_OF_WEEK, dayOfWeek)

        return localPlug
    }

}

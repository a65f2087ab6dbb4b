/*
 * Holds the display values of one charge-history row plus its mutable expand state, and builds
 * them from a ChargeEntity. from turns raw power, duration, status and dates into ready-to-show
 * strings, and leaves a field null where the source gives nothing usable. formatDate joins the day
 * and the time with the localized "at" word.
 */
package unnamed

import com.pelderio.kamereonui.features.battery.history.models.HistoryItemState
import com.pelderio.kamereonui.features.battery.history.models.HistoryItemState.COLLAPSED
import com.pelderio.kamereonui.features.battery.history.models.HistoryItemState.EXPANDED

import java.util.Calendar
import java.util.Locale

data class ChargeHistoryItem constructor(
    val status: Boolean? = null,
    val power: String? = null,
    val powerTime: String? = null,
    val startLevel: Int? = null,
    val endLevel: Int? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    var itemState: HistoryItemState = COLLAPSED
) {
    /**
     * Flips only between COLLAPSED and EXPANDED; any other state stays as it is.
     */
    fun toogleState() {
        itemState = when (itemState) {
            COLLAPSED -> EXPANDED
            EXPANDED -> COLLAPSED
            else -> itemState
        }
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun from(
            ce: ChargeEntity?,
            wording: Map<String, String>,
            localCalendar: Calendar = Calendar.getInstance(),
            locale: Locale = Locale.getDefault()
        ): ChargeHistoryItem? {
            return ce?.run {
                // Converts to kilowatts: 7400 becomes 7.4 and shows as "7.4 kw"; a null or
                // non-positive value gives no power text.
                val startPower = (startInstantaneousPower ?: 0).toFloat() / 1000

                val durationString = duration?.run {
                    // Splits the total by 60 and pads the remainder to two digits: 125 gives
                    // "2:05" and 3725 gives "62:05".
                    val seconds = this % 60
                    val minutes = this / 60
                    "${minutes}:${if (seconds < 10) "0$seconds" else "$seconds"}"
                }

                // A null endStatus compares unequal to "ok", so status becomes false rather than
                // null; the match ignores case.
                ChargeHistoryItem(
                    endStatus?.lowercase().equals("ok"),
                    if (startPower > 0) "$startPower kw" else null,
                    durationString,
                    startBatteryLevel,
                    endBatteryLevel,
                    formatDate(startDate, wording, localCalendar, locale),
                    formatDate(endDate, wording, localCalendar, locale)
                )
            }
        }

        @JvmStatic
        private fun formatDate(
            date: String?,
            wording: Map<String, String>,
            localCalendar: Calendar,
            locale: Locale
        ): String? {
            return date?.run {
                val at = wording.getOrKey("charge_car_page_at")
                val (day, time) = DateUtils2.formatDateAndTimeWithDefault(
                    this,
                    localCalendar,
                    locale
                ) ?: Pair(null, null)
                if (day != null && time != null) "$day $at $time" else null
            }
        }
    }
}

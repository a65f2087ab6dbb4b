/*
 * A fixed window of month keys is built once, index marks the month on screen, and summaries maps
 * keys to whatever the server sent. previous and next move index inside the window. The bounds
 * properties turn the window or the shown month into request parameters.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Pages through the monthly charge summaries of the last MONTH_COUNT months, from the oldest to the
 * current month. Summaries are kept per month ("yyyyMM"); a month with no summary reads as an empty
 * one. The charge history screen starts on the current month.
 */
class ChargeHistoryHelper(private val preferencesManager: PreferencesManager) {

    /**
     * back runs from 11 down to 0, so keys go from eleven months ago to the current month; they
     * are built once and do not move if the instance outlives the month.
     */
    private val months: List<String> = (MONTH_COUNT - 1 downTo 0).map { back ->
        Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -back) }
            .let { monthFormat().format(it.time) }
    }
    /**
     * Insertion-ordered: getChargeSummaries lists months in the order first received, and a
     * replaced month keeps its place.
     */
    private val summaries = linkedMapOf<String, ChargeSummaryEntity>()
    private var index = months.size - 1

    /**
     * Months asked for by the summary request: the oldest and the current one.
     */
    val chargeSummaryBounds: Pair<String, String>
        get() = Pair(months.first(), months.last())

    val currentChargeSummary: ChargeSummaryEntity
        get() = summaries[months[index]] ?: ChargeSummaryEntity(vin = "", month = months[index])

    /**
     * First and last day ("yyyyMMdd") of the month shown, for the charge detail request.
     */
    val currentChargeDetailBounds: Pair<String, String>
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = monthFormat().parse(months[index])
            val first = dayFormat().format(calendar.time)
            // getActualMaximum depends on the month parsed: a 30-day month yields day 01 and day
            // 30.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            return Pair(first, dayFormat().format(calendar.time))
        }

    /**
     * Merges the summaries by month; a later summary of a month replaces the earlier one.
     */
    fun setItems(items: List<ChargeSummaryEntity>?) {
        // A null list is ignored; months outside the window are still kept and returned by
        // getChargeSummaries, but never shown.
        items?.forEach { summaries[it.month] = it }
    }

    fun getChargeSummaries(): List<ChargeSummaryEntity> = summaries.values.toList()

    fun hasPreviousItem(): Boolean = index > 0

    fun hasNextItem(): Boolean = index < months.size - 1

    fun previous() {
        if (hasPreviousItem()) index--
    }

    fun next() {
        if (hasNextItem()) index++
    }

    /**
     * True when the month shown is the current calendar month.
     */
    fun isLastMonth(): Boolean = index == months.size - 1

    companion object {
        private const val MONTH_COUNT = 12

        private fun monthFormat() = SimpleDateFormat("yyyyMM", Locale.US)
        private fun dayFormat() = SimpleDateFormat("yyyyMMdd", Locale.US)
    }
}

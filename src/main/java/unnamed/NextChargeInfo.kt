/*
 * Pairs a day-of-week number with its schedule entry and a today flag.
 */
package unnamed

data class NextChargeInfo(val dayOfWeek : Int, val chargeDay : ChargeDayEntity, val isToday : Boolean = false)

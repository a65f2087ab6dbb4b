/*
 * Holds a charging schedule as a per-weekday ChargeCalendar and converts it to and from flat
 * lists, numbering days from 1 (Sunday) to 7 (Saturday). toChargeDayEntities flattens each present
 * weekday into ChargeDayEntity rows keyed by vin and day number. toChargeDays flattens it into
 * ChargeDay copies stamped with dayOfWeek. from rebuilds a schedule by grouping entities on their
 * day field, and makeInstance wraps a calendar in a Kamereon2Resource envelope.
 */
package renault.glue.kamareon.models.battery

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import renault.glue.kamareon.models.Kamereon2Data
import renault.glue.kamareon.models.Kamereon2Resource
import unnamed.ChargeDayEntity

/**
 * Models a charger schedule
 *
 * Days are numbered from Sunday = 1 to Saturday = 7.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ChargeSchedule(
		var calendar: ChargeCalendar?
) : Parcelable {

	/**
	 * Passes the same 1–7 day number to the calendar and yields null when the calendar itself is
	 * null.
	 */
	fun getChargeDay(day: Int): ChargeDay? {
		return calendar?.getChargeDay(day)
	}


	/**
	 * Rows come out Monday through Saturday and then Sunday, so Sunday (day 1) rows come last. A
	 * null calendar or a null weekday adds nothing, so the list may be empty.
	 */
	fun toChargeDayEntities(vin: String) = mutableListOf<ChargeDayEntity>().apply {
		calendar?.monday?.let { addAll(toChargeDayEntities(it, vin, 2)) }
		calendar?.tuesday?.let { addAll(toChargeDayEntities(it, vin, 3)) }
		calendar?.wednesday?.let { addAll(toChargeDayEntities(it, vin, 4)) }
		calendar?.thursday?.let { addAll(toChargeDayEntities(it, vin, 5)) }
		calendar?.friday?.let { addAll(toChargeDayEntities(it, vin, 6)) }
		calendar?.saturday?.let { addAll(toChargeDayEntities(it, vin, 7)) }
		calendar?.sunday?.let { addAll(toChargeDayEntities(it, vin, 1)) }
	}

	/**
	 * Each entry is a copy with dayOfWeek overwritten, so a Tuesday entry gets 3 whatever it held
	 * before.
	 */
	fun toChargeDays(): List<ChargeDay> {
		return mutableListOf<ChargeDay>().apply {
			calendar?.monday?.let { addAll(it.map { it.copy(dayOfWeek = 2) }) }
			calendar?.tuesday?.let { addAll(it.map { it.copy(dayOfWeek = 3) }) }
			calendar?.wednesday?.let { addAll(it.map { it.copy(dayOfWeek = 4) }) }
			calendar?.thursday?.let { addAll(it.map { it.copy(dayOfWeek = 5) }) }
			calendar?.friday?.let { addAll(it.map { it.copy(dayOfWeek = 6) }) }
			calendar?.saturday?.let { addAll(it.map { it.copy(dayOfWeek = 7) }) }
			calendar?.sunday?.let { addAll(it.map { it.copy(dayOfWeek = 1) }) }
		}
	}

	/**
	 * A null list gives an empty list rather than failing.
	 */
	fun toChargeDayEntities(chargeDays: List<ChargeDay>?, vin: String, day: Int): List<ChargeDayEntity> {
		return chargeDays?.map { ChargeDayEntity.fromChargeDay(vin, day, it) } ?: emptyList()
	}

	companion object {
		@JvmStatic
		fun from(entities: List<ChargeDayEntity>): ChargeSchedule {
			// Entities whose day is outside 1–7 match no filter and are dropped. Each weekday list
			// may be empty but is never null.
			val monday = entities.filter { it.day == 2 }.map { ChargeDay.CREATOR.from(it) }
			val tuesday = entities.filter { it.day == 3 }.map { ChargeDay.CREATOR.from(it) }
			val wednesday = entities.filter { it.day == 4 }.map { ChargeDay.CREATOR.from(it) }
			val friday = entities.filter { it.day == 6 }.map { ChargeDay.CREATOR.from(it) }
			val thursday = entities.filter { it.day == 5 }.map { ChargeDay.CREATOR.from(it) }
			val saturday = entities.filter { it.day == 7 }.map { ChargeDay.CREATOR.from(it) }
			val sunday = entities.filter { it.day == 1 }.map { ChargeDay.CREATOR.from(it) }

			val calendar = ChargeCalendar(monday, tuesday, wednesday, friday, thursday, saturday, sunday)

			return ChargeSchedule(calendar)
		}

		@JvmStatic
		fun makeInstance(chargeCalendar: ChargeCalendar): Kamereon2Resource<ChargeSchedule> {
			val chargeSchedule = ChargeSchedule(chargeCalendar)
			return Kamereon2Resource<ChargeSchedule>(Kamereon2Data("ChargeSchedule", null,  attributes = chargeSchedule))
		}
	}
}

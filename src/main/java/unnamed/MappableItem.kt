/*
 * Pairs a domain result with its marker options, the placed marker and a favorite flag, and offers
 * static formatters that turn place or dealer records into address, distance and opening-hours
 * text.
 */
package unnamed

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import com.bradeza.googleservices.models.findplace.Result
import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema
import java.util.Locale

data class MappableItem<T>(
	var itemResult: T,
	var markerOptions: MarkerOptions = MarkerOptions(),
	var marker: Marker?,
	var favorite: Boolean = false
) {
	companion object {
		@JvmStatic
		fun toAddress(result: Result): String = result.vicinity ?: ""

		/**
		 * Null address parts print as the text null, for example "null null 12345".
		 */
		@JvmStatic
		fun toAddress(dataItem: DataItemSchema): String = "${dataItem.address?.streetAddress} ${dataItem
				.address?.locality} ${dataItem.address?.postalCode}"

		@JvmStatic
		fun toDistance(dataItem: DataItemSchema): String {
			// Always eight decimals with a dot separator: a distance of 2.5 gives "2.50000000 Km".
			val distance = String.format(Locale.ENGLISH, "%.8f", dataItem.distance.toFloat())
			return "$distance Km"
		}

		@JvmStatic
		fun toOpeningHours(dataItem: DataItemSchema, wording: Map<String, String>): String? {
			val timeSlot = dataItem.renault?.activityTimeSheet?.firstOrNull()?.dayOfWeekTimeSlot
			val startTime = timeSlot?.isOpenNow(wording.getOrKey("poi_detail_open"), wording.getOrKey("poi_detail_close"))
			val time = timeSlot?.toCurrentDayItem()
			// Falls back to the no-data wording when there is no current-day time, and otherwise
			// appends the open or close status after a period when one exists.
			return time?.run {
				val timeDetail = startTime?.let { st -> "$this. $st" }
				timeDetail ?: this
			} ?: wording.getOrKey("mileage_no_data")
		}

		@JvmStatic
		fun toOpeningHours(result: Result, wording: Map<String, String>): String =
			wording.getOrKey(if (result.opening_hours?.open_now == true) "poi_detail_open" else "poi_detail_close")
	}
}

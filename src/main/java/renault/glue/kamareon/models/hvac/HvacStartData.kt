/*
 * Holds an action, a target temperature and an optional start time. Both companion factories wrap
 * a "start" action at 21.0 in a Kamereon2Data built from "HvacStart" and null.
 */
package renault.glue.kamareon.models.hvac

import renault.glue.kamareon.models.Kamereon2Data
import renault.glue.kamareon.models.Kamereon2Resource
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HvacStartData(
	val action: String?,
	val targetTemperature: Double?,
	val startDateTime: String? = null
) {
	companion object {
		@JvmStatic
		fun createInstantStart(): Kamereon2Resource<HvacStartData> =
			Kamereon2Resource(Kamereon2Data("HvacStart", null, HvacStartData("start", 21.0)))

		/**
		 * Differs from createInstantStart only by passing startDateTime through unchanged; the
		 * instant variant leaves it at its null default.
		 */
		@JvmStatic
		fun createProgramStart(startDateTime: String): Kamereon2Resource<HvacStartData> =
			Kamereon2Resource(Kamereon2Data("HvacStart", null, HvacStartData("start", 21.0, startDateTime)))
	}
}

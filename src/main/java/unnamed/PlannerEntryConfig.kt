/*
 * Picks, from a data-type string, what a schedule planner entry needs. This includes a view-model
 * extension that yields a connectable stream of schedule items and a formatter that turns schedule
 * info into styled text. It also includes an intent builder for the detail screen, two string keys
 * and an icon. The create factory pairs each HVAC piece together or each charge piece together,
 * never mixing them.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import com.accenture.myrenault.R
import com.accenture.myrenault.features.schedule.charge.ChargeScheduleActivity
import com.accenture.myrenault.features.schedule.hvac.HvacScheduleActivity
import io.reactivex.observables.ConnectableObservable

/**
 * getData is invoked as an extension on a view model, taking a nullable string and a flag. The two
 * key fields hold string identifiers rather than display text, and iconResId holds a drawable
 * resource id.
 */
data class PlannerEntryConfig(
        val getData: SchedulePlannerViewModel.(String?, Boolean) -> ConnectableObservable<List<ChargeScheduleItem>>,
        val formatChargeInfo: (ScheduleInfo, Context, Map<String, String>) -> SpannableStringBuilder,
        val buildIntent: (Context, List<ChargeScheduleItem>?) -> Intent,
        val titleKey: String,
        val notProgrammedKey: String,
        val iconResId: Int

) {
    companion object {

        /**
         * Any value other than exactly "hvac_schedule", including other casing or unknown types,
         * falls through to the charge configuration, so no error is raised. JvmStatic lets Java
         * call create on the class directly.
         */
        @JvmStatic
        fun create(dataTypeClass: String): PlannerEntryConfig =
                when (dataTypeClass) {
                    "hvac_schedule" ->
                        PlannerEntryConfig(
                                SchedulePlannerViewModel::getHvacPlannerConnectable,
                                ScheduleInfo::formatNextHvacInfo,
                                HvacScheduleActivity.HvacScheduleIntentBuilder::buildIntent,
                                "climate_ze_title",
                                "climate_ze_not_programmed",
                                R.drawable.ic_confort
                        )
                    else ->
                        PlannerEntryConfig(
                                SchedulePlannerViewModel::getChargePlannerConnectable,
                                ScheduleInfo::formatNextChargeInfo,
                                ChargeScheduleActivity.ChargeScheduleIntentBuilder::buildIntent,
                                "charge_car_page_title",
                                "charge_car_page_not_programmed",
                                R.drawable.ic_charge_planner_grey
                        )
                }
    }
}

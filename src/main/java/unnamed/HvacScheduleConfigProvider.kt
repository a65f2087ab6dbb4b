/*
 * Builds the climate schedule setup, with no duration field, its own wording keys and the
 * information warning switched on.
 */
package unnamed

class HvacScheduleConfigProvider {

    fun provideScheduleConfig() = ScheduleConfig(
        vmClass = HvacSchedulePlannerViewModel::class.java,
        hasDuration = false,
        titleKey = "climate_ze_title",
        postErrorKey = "program_schedule_hvac_confirmation_message",
        displayInformationWarning = true
    )

}

/*
 * Builds the charge schedule setup: the charge planner view model plus its title and post error
 * wording keys.
 */
package unnamed

class ChargeScheduleConfigProvider {

    fun provideScheduleConfig() = ScheduleConfig(
        vmClass = ChargeSchedulePlannerViewModel::class.java,
        titleKey = "charge_car_page_title",
        postErrorKey = "program_schedule_charge_confirmation_message"
    )

}

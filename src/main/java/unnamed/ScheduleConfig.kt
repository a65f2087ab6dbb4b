/*
 * Per-schedule settings: the view model class, wording keys and feature flags with defaults.
 */
package unnamed

class ScheduleConfig(
    val vmClass: Class<out SchedulePlannerViewModel2>,
    val hasDuration: Boolean = true,
    val titleKey: String,
    val postErrorKey: String,
    val displayInformationWarning: Boolean = false
)

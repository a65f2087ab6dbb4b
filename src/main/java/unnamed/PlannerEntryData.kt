/*
 * Display state for one planner entry; only iconResId lacks a default.
 */
package unnamed

data class PlannerEntryData(val isClickable: Boolean = false, val isTextEnabled: Boolean = true, val title: CharSequence = "", val subTitle: CharSequence = "", val size: Int = 0, val iconResId: Int)

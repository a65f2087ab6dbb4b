/*
 * A single planner event telling the screen to save and leave.
 */
package unnamed

object SaveAndLeaveEvent : PlannerEvent()

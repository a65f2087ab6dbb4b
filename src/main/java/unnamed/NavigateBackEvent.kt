/*
 * Singleton PlannerEvent case with no data, so one instance serves every use.
 */
package unnamed

object NavigateBackEvent: PlannerEvent()

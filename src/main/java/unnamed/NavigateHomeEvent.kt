/*
 * Singleton PlannerEvent case with no data; every reference is the same instance.
 */
package unnamed

object NavigateHomeEvent: PlannerEvent()

/*
 * Sealed base for planner events, so a when over them can be exhaustive.
 */
package unnamed

sealed class PlannerEvent

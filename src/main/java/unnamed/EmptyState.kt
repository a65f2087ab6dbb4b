/*
 * A PlannerEvent singleton that carries no data of its own.
 */
package unnamed

object EmptyState : PlannerEvent()

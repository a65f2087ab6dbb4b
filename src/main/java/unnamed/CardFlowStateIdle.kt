/*
 * Memberless singleton state, one of the CardFlowState cases a `when` can match.
 */
package unnamed

object CardFlowStateIdle : CardFlowState()

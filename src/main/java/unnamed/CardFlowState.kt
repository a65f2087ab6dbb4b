/*
 * Sealed root with no members, extended by each CardFlowState singleton shown here.
 */
package unnamed

sealed class CardFlowState

/*
 * Sealed result of a card count, produced by CountResponseMapper.
 */
package unnamed

sealed class CountResponse

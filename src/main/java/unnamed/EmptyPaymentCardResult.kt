/*
 * A singleton CountResponse that adds no state of its own.
 */
package unnamed

object EmptyPaymentCardResult : CountResponse()

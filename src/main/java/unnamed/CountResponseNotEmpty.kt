/*
 * Singleton that CountResponseMapper returns for every nonzero card count.
 */
package unnamed

object CountResponseNotEmpty : CountResponse()

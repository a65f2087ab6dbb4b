/*
 * Singleton navigation signal posted by CarLocationViewModel.requestLocation.
 */
package unnamed

object LocationReset : AbstractSupport()

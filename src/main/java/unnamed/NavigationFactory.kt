/*
 * Picks the Navigation implementation callers get. createFactory returns the on-boarding factory
 * only when the "ze_smart_route_planner" flag and isEvVehicle are both true; otherwise it returns
 * the trip-details factory.
 */
package unnamed

abstract class NavigationFactory {

    abstract fun makeNavigation(): Navigation

    companion object {

        fun createFactory(remoteConfig: RemoteConfig, isEvVehicle: Boolean): NavigationFactory {
            val isActive = remoteConfig.getBoolean("ze_smart_route_planner") && isEvVehicle
            return if (isActive) {
                OnBoardingNavigationFactory()
            } else {
                TripDetailsNavigationFactory()
            }
        }

    }

}

/*
 * Returns a fresh TripDetailsNavigation each time makeNavigation is called.
 */
package unnamed

class TripDetailsNavigationFactory : NavigationFactory() {

    override fun makeNavigation(): Navigation = TripDetailsNavigation()

}

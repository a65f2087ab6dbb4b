/*
 * Returns a new OnBoardingNavigation on each makeNavigation call.
 */
package unnamed

class OnBoardingNavigationFactory : NavigationFactory() {

    override fun makeNavigation(): Navigation = OnBoardingNavigation()

}

/*
 * Wraps a Boolean lambda as an AppBarConfiguration up-navigation listener, returning its result
 * unchanged as whether navigate-up was handled.
 */
package unnamed

import androidx.navigation.ui.AppBarConfiguration

class  NavigateUpListener(private val callback: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return callback.invoke()
    }

}

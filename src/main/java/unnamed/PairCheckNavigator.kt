/*
 * Callback through which pairing steps ask their host to perform a navigation action.
 */
package unnamed

import com.accenture.myrenault.features.accesspairing.PairCheckActivity

interface PairCheckNavigator {
    fun navigate(actionType: PairCheckActivity.NavigationActionType)
}

/*
 * Lets callers request navigation by passing a NavigationActionType.
 */
package unnamed

import com.pelderio.paymentcard.ui.features.registration.NavigationActionType

interface PaymentCardNavigator {
    fun navigate(actionType: NavigationActionType)
}

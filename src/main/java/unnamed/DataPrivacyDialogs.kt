/*
 * Shows the data privacy dialog for the cached current car at once, through showNow, under a fixed
 * tag.
 */
package unnamed

import androidx.fragment.app.FragmentManager

object DataPrivacyDialogs {
fun showDataPrivacyDialogFragment(fragmentManager: FragmentManager, carListCache: CarViewModel3) {
    val dialogFragment = DataPrivacyDialog.newInstance(carListCache.getCurrentCar())
    dialogFragment.showNow(fragmentManager, "data_privacy_popin_tag")
}
}

/*
 * Data for one presentation page: drawable id, title key and optional subtitle key.
 */
package unnamed

import androidx.annotation.DrawableRes

data class PairingPresentationPagerItem (@DrawableRes val image: Int, val title: String, val subTitle: String? = null)

/*
 * Turns three trip flags into the drawable resource of a map pin, choosing either the yellow
 * address pin or the car pin.
 */
package unnamed

import androidx.annotation.DrawableRes
import com.accenture.myrenault.R

object PinIconResolver {

    @DrawableRes
    fun getBitmap(
        isWalking: Boolean,
        isLastMile: Boolean,
        isDeparture: Boolean
    ) =
        when {
            // Branches are checked top to bottom: a walking departure that is not last mile gets
            // the yellow pin, as do a non-departure that is not walking and a walking last-mile
            // non-departure, through else; every other combination gets the car pin.
            isDeparture && isWalking && !isLastMile -> R.drawable.ic_pin_address_yellow
            isDeparture && !isWalking -> R.drawable.ic_pin_renault_car
            !isDeparture && isWalking && !isLastMile -> R.drawable.ic_pin_renault_car
            isDeparture && isWalking && isLastMile -> R.drawable.ic_pin_renault_car
            else -> R.drawable.ic_pin_address_yellow
        }

}

/*
 * Resolves navigation key strings to the Activity classes that open them, returning the home
 * screen's class for any key it does not know.
 */
package com.accenture.myrenault.notifications

import android.app.Activity
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.navigation.ots.AlertOtsActivity
import com.accenture.myrenault.features.navigation.tripdetails.TripDetailsActivity

enum class DispatcherEnum(val key:String, val value:Class<out Activity>){
     HOME("Navigation/Home", MainActivity::class.java),
    TD_WALKING_MODE("Navigation/TripDetails:walking", TripDetailsActivity::class.java),
    ALERT_OTS_PAGE("Navigation/Ots", AlertOtsActivity::class.java);
    companion object {
        /**
         * Filled once in the companion init from every constant; if two constants shared a key,
         * associateTo would keep the later constant's class.
         */
        private val keyToClass = LinkedHashMap<String, Class<out Activity>>()

        init {
            values().associateTo(keyToClass) {it.key to it.value}
        }
        // Unknown keys fall back to the home screen
        @JvmStatic
        fun fromKey(key: String) = keyToClass[key] ?: HOME.value
    }
}

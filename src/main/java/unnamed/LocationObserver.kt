/*
 * Property delegate that calls initReachableButton on the screen each time the value changes from
 * null to non-null; every other change does nothing.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class LocationObserver(
    initialValue: LatLng?,
    private val screen: CarLocationScreen
) : ObservableProperty<LatLng?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: LatLng?, newValue: LatLng?) {
        if (oldValue == null && newValue != null) {
            screen.initReachableButton()
        }
    }
}

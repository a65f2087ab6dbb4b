/*
 * Property delegate that calls initReachableButton on the screen once the value goes from null to
 * non-null, but only while screen.carLocation2 is still null.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CarLocation2Observer(
    initialValue: LatLng?,
    private val screen: CarLocationScreen
) : ObservableProperty<LatLng?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: LatLng?, newValue: LatLng?) {
        if (screen.carLocation2 == null && oldValue == null && newValue != null) {
            screen.initReachableButton()
        }
    }
}

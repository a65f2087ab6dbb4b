/*
 * A LocationEvent subtype that carries a single android Location value.
 */
package unnamed

import android.location.Location

class LocationUpdateEvent(val location: Location): LocationEvent()

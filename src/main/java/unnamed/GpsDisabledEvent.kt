package unnamed

/**
 * Gps Disabled Event
 *
 * @param isGpsActivated
 */
class GpsDisabledEvent(val isGpsActivated: Boolean): LocationEvent()

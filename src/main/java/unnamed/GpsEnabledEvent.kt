package unnamed

/**
 * Gps Enabled Event
 *
 * @param isGpsActivated
 */
class GpsEnabledEvent(val isGpsActivated: Boolean): LocationEvent()

package unnamed

/**
 * Base class of location events
 */
sealed class LocationEvent

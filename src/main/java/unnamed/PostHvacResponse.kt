/*
 * Carries the notification ID from an HVAC start, null when absent.
 */
package unnamed

data class PostHvacResponse(val notificationId : String? = null)

/*
 * Carries the notification ID from a charge post, null when absent.
 */
package unnamed

data class PostChargeResponse constructor(val notificationId: String? = null)

/*
 * Holds one notification's id, channel settings, optional images and data map; NotificationSender
 * reads title, msg and redirection from that map.
 */
package unnamed

import android.graphics.Bitmap

class NotificationInfo(
  var notifId: Int = 999,
  var channelId: String = "12345",
  var channelName: String = "Message push",
  var channelDescription: String = "Message push",
  var icNotif: Int? = null,
  var icRight: Bitmap? = null,
  var bigPicture: Bitmap? = null,
  var data: Map<String, String>? = null
) {
  companion object
}

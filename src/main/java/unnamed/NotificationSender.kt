/*
 * Turns a NotificationInfo into a posted system notification. makeIntent picks a redirection key
 * from the data map, resolves it to an activity through NotificationDispatcher and copies the data
 * into a Bundle. sendNotification then wraps that Intent in a PendingIntent, builds the
 * notification and creates the channel on Android O and later. Last, it posts the notification
 * under notifId.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.accenture.myrenault.notifications.DispatcherEnum

import unnamed.NotificationDispatcher.Companion.CLASS_TO_DISPATCH

class NotificationSender {

  /**
   * Read only when the Intent targets the walking-mode activity, because of the && short-circuit.
   * If it is still unset then, an UninitializedPropertyAccessException is thrown.
   */
  lateinit var remoteConfig: RemoteConfig

  var dispatcher = NotificationDispatcher()

  /**
   * Pour créer la notification.
   */
  fun sendNotification(context: Context, notifInfo: NotificationInfo) {
    val intent = makeIntent(context, notifInfo)

    //Skip the walking mode notification when the feature is disabled
    if (intent.component.className == DispatcherEnum.TD_WALKING_MODE.value.name && !remoteConfig.getBoolean("last_mile_navigation")) return

    // Request code 0 with FLAG_UPDATE_CURRENT means that a later matching Intent reuses this
    // PendingIntent and replaces its extras. The per-id action set by the dispatcher keeps
    // different ids apart.
    val pendingIntent = PendingIntent.getActivity(context,
      0,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT)

    val builder = makeNotificationBuilder(context, notifInfo, pendingIntent)

    val notManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Channels exist only from API 26. The channel is created before notify so that it exists when
    // the notification is posted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      makeNotificationChannel(notManager, notifInfo)
    }

    // Posting again with the same notifId replaces the notification already shown under that id.
    notManager.notify(notifInfo.notifId, builder.build())
  }

  @RequiresApi(Build.VERSION_CODES.O)
  internal fun makeNotificationChannel(notificationManager: NotificationManager,
    notifInfo: NotificationInfo,
    importance: Int = NotificationManager.IMPORTANCE_DEFAULT) {
    val channel = NotificationChannel(notifInfo.channelId, notifInfo.channelName,
      importance).apply {
      description = notifInfo.channelDescription
      setShowBadge(true)
      enableLights(true)
      lightColor = Color.YELLOW
      enableVibration(true)
    }

    notificationManager.createNotificationChannel(channel)
  }

  /**
   * Cerér le builder via compat.
   */
  private fun makeNotificationBuilder(
    context: Context,
    notifInfo: NotificationInfo,
    pendingIntent: PendingIntent
  ): NotificationCompat.Builder {
    // Title and text come from the data keys title and msg and are empty when missing. When
    // icNotif is null, no small icon is set.
    return NotificationCompat.Builder(context, notifInfo.channelId)
      .setContentTitle(notifInfo.data?.get("title") ?: "")
      .setContentText(notifInfo.data?.get("msg") ?: "")
      .setAutoCancel(true)
      .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
      .setContentIntent(pendingIntent)
      .setColor(Color.YELLOW)
      .setLights(Color.YELLOW, 1000, 300)
      .setDefaults(Notification.DEFAULT_SOUND)
      .apply {
        notifInfo.icNotif?.let { setSmallIcon(it) }
        notifInfo.icRight?.let { setLargeIcon(it) }
        notifInfo.bigPicture?.let {
          setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
        }
      }
  }

  /**
   * Créer l'intent.
   */
  internal fun makeIntent(
    context: Context,
    notifInfo: NotificationInfo,
    targetKeyByDefault: String = DispatcherEnum.HOME.key
  ): Intent {
    // For example, data {redirection=X} gives key X, while null data or a missing redirection
    // entry falls back to the HOME key.
    val redirectionKey = getRedirectionKey(notifInfo.data, targetKeyByDefault)
    val targetClass = dispatcher.getActivityClassFromKey(redirectionKey)
    val bundle = generateBundle(notifInfo.data, redirectionKey)
    return dispatcher.generateIntent(context, targetClass, bundle, notifInfo.notifId)
  }

  /**
   * Générer le bundle.
   * Ajoute aussi la clé du ciblage.
   */
  internal fun generateBundle(data: Map<String, String>?, targetKey: String) =
    Bundle().apply {
      data?.entries?.forEach {
        putString(it.key, it.value)
      }
      // Written after the data entries, so it overrides any entry that has the same key.
      putString(CLASS_TO_DISPATCH, targetKey)
    }

  /**
   * Clé de la page à rediriger
   */
  internal fun getRedirectionKey(data: Map<String, String>?, targetKeyByDefault: String) =
    data?.get("redirection") ?: targetKeyByDefault
}

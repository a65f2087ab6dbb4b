/*
 * Builds the Intent that a notification opens and resolves redirection keys to activity classes
 * through DispatcherEnum. Without a context, a target class or a logged-in session, the Intent
 * targets SignInActivity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.accenture.myrenault.features.signin.SignInActivity
import com.accenture.myrenault.notifications.DispatcherEnum

class NotificationDispatcher {

  companion object {
    const val BUNDLE_INFO = "BUNDLE_INFO"
    const val CLASS_TO_DISPATCH = "CLASS_TO_DISPATCH"
  }

  /**
   * Générer l'intention et son bundle en fonction de la clé.
   */
  fun generateIntent(
    context: Context?,
    targetClass: Class<out Activity>?,
    bundle: Bundle? = null,
    notificationId: Int) =
      if (context == null || targetClass == null) {
        // This fallback carries neither the bundle nor the action.
        Intent(context, SignInActivity::class.java)
      } else {
        Intent(context,
          if (!SessionHelper.isLogged()) {
            SignInActivity::class.java
          } else {
            targetClass
          }).apply {
          putExtra(BUNDLE_INFO, bundle)
          // The per-id action makes Intents for different ids unequal under Intent.filterEquals,
          // for example NOTIFICATION_999 for the default id.
          action = "NOTIFICATION_$notificationId"
        }
      }

  fun getActivityClassFromKey(targetKey: String) = DispatcherEnum.fromKey(targetKey)
}

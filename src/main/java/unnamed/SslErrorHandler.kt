package unnamed

import android.app.Activity
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect

/**
 * Shared SSL error popup for implementers, which supply the wording, session cleanup objects and
 * the dialog helper.
 */
interface SslErrorHandler {

    var wording: Map<String, String>
    var appCleaner: AppDatabases
    var gigyaApi: GigyaApiConnect
    val renaultSecurity: ErrorDialogHelper

    /**
     * Gère l'affichage d'une popup pour une erreur SSL.
     * @param errorMessage Le message d'erreur SSL.
     * @return `true` si l'erreur est de type SSL et que la popup a été affichée, sinon `false`.
     */
    fun handleSslError(activity: Activity, errorMessage: String?): Boolean {
        // Only errors classified as SSL by the helper are consumed; any other message returns
        // false so the caller keeps handling it.
        return if (renaultSecurity.isErrorSsl(errorMessage)) {
            showSslErrorPopup(activity) {
                SessionHelper.logoutAndFinish(gigyaApi, appCleaner, activity)
            }
            true
        } else {
            false
        }
    }

    /**
     * Affiche la popup spécifique à une erreur SSL avec l'action définie.
     * @param onRetry Action transmise à la popup.
     */
    fun showSslErrorPopup(
        activity: Activity,
        onRetry: () -> Unit = { SessionHelper.logoutAndFinish(gigyaApi, appCleaner, activity) },
    ) {
        // Both texts come from the wording map by key; the retry action defaults to logging out
        // and finishing the activity.
        renaultSecurity.popupError(
            activity,
            wording.getOrKey("security_alert_title"),
            wording.getOrKey("certificate_error"),
            onClose = onRetry,
        )
    }
}

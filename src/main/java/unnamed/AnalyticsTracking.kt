/*
 * Builds Firebase Analytics events from call arguments: trackEvent fills a Bundle and logs it as
 * "trackEvent", and the screenView overloads log it as "screenView". The ScreenView overload reads
 * the screen name and top category from its argument and delegates to the string overload with a
 * fresh Bundle. When a caller passes its own Bundle, the values are written into it, so keys the
 * caller set survive unless they are overwritten here.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelderio.shared.analytics.ScreenView
import java.util.Locale

//region TRACKING EVENTS

@JvmOverloads
fun <T : Context> T.trackEvent(eventCategory: String,
    eventAction: String,
    eventLabel: String? = null,
    vehicleModel: String? = null,
    vehicleType: String? = null,
    isDongle: Boolean = false,
    params: Bundle = Bundle()) =
    with(params) {
      putString("eventCategory", eventCategory)
      putString("eventAction", eventAction)
      // Null optional values are left out of the Bundle rather than being written as null.
      eventLabel?.let { putString("eventLabel", it) }
      vehicleModel?.let { putString("vehicleModel", it) }
      vehicleType?.let { putString("vehicleType", it) }
      putString("isDongle", isDongle.toString())
      // Write the event
      FirebaseAnalytics.getInstance(this@trackEvent).logEvent("trackEvent", this)
    }
//endregion

//region TRACKING SCREEN
@JvmOverloads
fun <T : Context> T.screenView(screenView: ScreenView, mode: String? = null, isDongle: Boolean = false) =
    screenView(screenView.screenName, screenView.pageTopCategory, mode, isDongle = isDongle)

@JvmOverloads
fun <T : Context> T.screenView(screenName: String,
    pageTopCategory: String,
    mode: String? = null,
    pairingType: String? = null,
    isDongle: Boolean = false,
    params: Bundle = Bundle()) =
    with(params) {
      putString("screenName", screenName.lowercase(Locale.getDefault()))
      putString("pageTopCategory", pageTopCategory)
      // A loginStatus the caller already put in params is kept, and "Logged-in" is sent only when
      // none is present.
      if (!containsKey("loginStatus")) putString("loginStatus", "Logged-in")
      mode?.let { putString("pageMode", it) }
      pairingType?.let { putString("pairingType", it) }
      putString("isDongle", isDongle.toString())
      FirebaseAnalytics.getInstance(this@screenView).logEvent("screenView", this)
    }
//endregion

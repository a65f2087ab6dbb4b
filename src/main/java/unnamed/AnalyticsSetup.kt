package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import java.util.Locale

//region FIREBASE
fun Context.initFirebaseAnalytics(enableCollect: Boolean = true) {
  // The Firebase instance ID is read synchronously here.
  val instanceID = FirebaseInstanceId.getInstance()
  val instanceIDValue = instanceID.id
  with(FirebaseAnalytics.getInstance(this)) {
    // The short-named calls receive the instance ID and the collect flag, in this fixed order.
    setUserId(instanceIDValue)
    appInstanceId
    setAnalyticsCollectionEnabled(enableCollect)
  }
}
//endregion

//region TRACKING APPLICATION START
/**
 *  Logs the application start event with the screen infos and user session confs
 */
fun Context.applicationStart(environment: String, country: String, logginStatus: String) {
  // Country is upper-cased with the default locale. isDongle is always sent as "false".
  val params = Bundle().apply {
    putString("screenName", "splash screen")
    putString("deviceEnv", environment)
    putString("platform", "one")
    putString("appCountry", country.uppercase(Locale.getDefault()))
    putString("isDongle", false.toString())
    putString("loginStatus", logginStatus)
  }
  FirebaseAnalytics.getInstance(this).logEvent("applicationStart", params)
}

//endregion

/*
 * Sets up the Gigya SDK singleton with a key and a data-centre host, then sets a volatile flag
 * that any thread can read.
 */
package unnamed

import android.content.Context
import com.gigya.socialize.android.GSAPI

object GigyaHelper {

    @Volatile
    var initialized = false

    fun initGigya (context : Context, apiKey: String, target : String) {
        var target = target
        // A target containing "us1.gigya.com" maps to that host; every other value, empty
        // included, maps to "eu1.gigya.com".
        if(!target.contains("us1.gigya.com")){
            target = "eu1.gigya.com"
        }else {
            target = "us1.gigya.com"
        }
        GSAPI.getInstance().initialize(context, apiKey, target)
        initialized = true
    }

}

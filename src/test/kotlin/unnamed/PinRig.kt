package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.generic.view.OTPEditText
import com.accenture.myrenault.features.remoteservices.RemoteServiceActivity
import com.google.gson.JsonParser
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import renault.glue.kamareon.RemoteServiceType
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.srp.SrpInitiateAttributes
import renault.glue.kamareon.network.remoteservices.RxWiredKamereonEndpointInterface
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** For the remote screens' tests: a remote-control PIN set for a car, and the orders carried out. */
object PinRig {

    /** Enrols [pin] for [vin] on the vehicle server's stand-in, as the PIN set-up sends it. */
    fun enrol(server: BackendServer, vin: String, pin: String) {
        // A plain Retrofit client with the Moshi converter and the RxJava 2 call adapter, so the
        // endpoint's Rx methods can be blocked on directly without the app's network setup.
        val api = Retrofit.Builder().baseUrl(server.url)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(RxWiredKamereonEndpointInterface::class.java)
        // The SRP module produces a salt and a verifier from the person id and PIN; only these go
        // to the server, not the PIN itself.
        val (salt, verifier) = SrpApiImpl().enroll("person-1", pin)
        val body = Kamereon2Resource.makeInstance(SrpInitiateAttributes("person-1", salt, verifier), RemoteServiceType.SRP_INITIATE.requestType)
        // blockingFirst waits for the first emission, so the PIN is registered before enrol
        // returns.
        api.postInitiateAction("key", "token", "account-1", vin, RemoteServiceType.SRP_INITIATE.actionUrlTarget, "NL", body).blockingFirst()
    }

    /** Types [pin] in the PIN screen of [activity] (RemoteServiceActivity) and waits for it to close. */
    fun confirm(rig: ScreenRig, activity: AppCompatActivity, pin: String) {
        rig.await { activity.findViewById<OTPEditText>(R.id.set_pin_code_view) != null }
        // Writing the whole PIN into the code field submits it; the screen then finishes when the
        // order flow ends, which the next wait detects.
        activity.findViewById<TextView>(R.id.set_pin_code_view).text = pin
        rig.await { activity.isFinishing }
        // Idling the main looper once more runs anything the finishing screen posted, such as its
        // result, before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Confirms with [pin] the PIN screen that [page] asked for, hands its result back to [page] and returns it. */
    fun confirmAsked(rig: ScreenRig, page: AppCompatActivity, pin: String): Int {
        // The page must have started the PIN screen for a result; the assertion names the wrong
        // screen if it did not.
        val asked = shadowOf(page).nextStartedActivityForResult
        assertEquals(RemoteServiceActivity::class.java.name, asked.intent.component!!.className)
        val pinScreen = Robolectric.buildActivity(RemoteServiceActivity::class.java, asked.intent).setup().get()
        confirm(rig, pinScreen, pin)
        val result = shadowOf(pinScreen).resultCode
        // The PIN screen's result code is handed back with no data intent, as onActivityResult
        // would receive it, and the same code is returned for the test to check.
        shadowOf(page).receiveResult(asked.intent, result, null)
        return result
    }

    /** The orders the stand-in recorded, as "order status". */
    fun orders(server: BackendServer) = server.collection("remote-orders").values
        .map { JsonParser().parse(it as String).asJsonObject }
        .map { it.get("order").asString + " " + it.get("status").asString }
}

/*
 * Checks, under Robolectric, that ConnectivityChecker reports the framework's current active
 * network, and that a Retrofit service built by RetrofitHelper.createService fails with
 * NoNetworkException before sending anything when its NetworkChecker reports offline. Both
 * services in the second test target the same freed local port, so the outcome differs only in
 * whether a request leaves: offline gives NoNetworkException, online gives a refused connection.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.bradeza.configurator.central.network.exceptions.NoNetworkException
import io.reactivex.Single
import okhttp3.ResponseBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET
import java.net.ConnectException
import java.net.ServerSocket

/** The network monitor and the offline rule every back-end service is built with. */
@RunWith(RobolectricTestRunner::class)
class NetworkCheckTest {

    /**
     * A minimal Retrofit interface whose ping path resolves against the base URL handed to
     * createService, here the closed local port.
     */
    interface Ping {
        @GET("ping")
        fun ping(): Single<ResponseBody>
    }

    @Test
    fun monitorFollowsTheActiveNetwork() {
        val context = RuntimeEnvironment.getApplication()
        val checker = ConnectivityChecker(context)
        assertTrue(checker.isConnected())
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The checker was built while a network was active, so its answer turning false here shows
        // it follows the manager after construction as well as at it.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertFalse(checker.isConnected())
    }

    @Test
    fun offlineCallsFailWithoutReachingTheNetwork() {
        // A port nobody listens on: a request that goes out is refused.
        val port = ServerSocket(0).use { it.localPort }
        val url = "http://127.0.0.1:$port/"
        val offline = RetrofitHelper.createService(object : NetworkChecker {
            override fun isConnected() = false
        }, Ping::class.java, url, null)
        // await blocks until the Single ends; NoNetworkException instead of ConnectException
        // proves the request never reached the port.
        offline.ping().test().await().assertError(NoNetworkException::class.java)

        val online = RetrofitHelper.createService(object : NetworkChecker {
            override fun isConnected() = true
        }, Ping::class.java, url, null)
        // The same URL with a connected checker does go out and is refused by the closed port.
        online.ping().test().await().assertError(ConnectException::class.java)
    }
}

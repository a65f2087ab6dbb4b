/*
 * Builds a ConfigRepository by hand the same way for each case, differing only in the base URL.
 * The repository combines a configuration service on a Retrofit endpoint with readers for the
 * shipped asset files. The first test fetches from the running server, stops it, and checks that a
 * fresh repository returns the same text. The second points at an unreachable local port, so only
 * the shipped configuration and wording remain.
 */
package unnamed

import android.app.Application
import backend.BackendServer
import com.bradeza.configurator.central.network.RxConfigurationEndpointInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The start-up's configuration loading rule (ConfigRepository, as the splash's CarsViewModel uses it): the configuration
 * and wording come from the back end and are stored; when the back end can't be reached the stored
 * copy, else the shipped file, is used.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    private fun repository(baseUrl: String): ConfigRepository {
        val buildUtils = BuildVariantUtils(PreferencesManager.initAndGetInstance(context))
        val endpoint = RetrofitHelper.createService(ConnectivityChecker(context),
                RxConfigurationEndpointInterface::class.java, baseUrl, null)
        return ConfigRepository(context, ConfService(endpoint, buildUtils), AssetReader(context), WordingAssetSource(context))
    }

    @Test
    fun fetchedConfigurationIsStoredAndUsedWhenTheBackEndIsGone() {
        val fetched = repository(server.url).getConf(7L).blockingGet()
        // The stand-in points the configuration's servers at itself.
        assertTrue(fetched.contains(server.url.removeSuffix("/")))
        // With the server stopped, the second repository's request fails, so its answer can only
        // come from what the first fetch stored.
        server.stop()

        // A different argument is passed than on the first fetch (2 against 7), yet the stored
        // copy still matches.
        val offline = repository(server.url).getConf(2L).blockingGet()
        assertEquals(fetched, offline)
    }

    @Test
    fun withoutBackEndNorStoredCopyTheShippedFilesAreUsed() {
        // Port 1 on the loopback address normally refuses connections, so every fetch fails at
        // once.
        val repository = repository("http://127.0.0.1:1/")
        val conf = repository.getConf(2L).blockingGet()
        assertTrue(conf.contains("https://"))
        // A configuration fetched from the local server would name the loopback address, so its
        // absence marks the shipped file.
        assertFalse(conf.contains("127.0.0.1"))
        val wording = repository.getWording(2L).blockingGet()
        assertTrue(wording.contains("main_page_title"))
    }
}

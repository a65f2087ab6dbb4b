package unnamed

import android.os.Looper
import backend.BackendServer
import com.pelderio.carrepo.models.cars.Car
import com.bradeza.configurator.central.network.RxConfigurationEndpointInterface
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * For screens started under Robolectric in the app itself (CustomApplication and its graph): the
 * back-end stand-in, the configuration and wording loaded from it as the splash loads them, a
 * signed-in account and the cars of its garage in the cars database.
 */
class ScreenRig {
    // One address for the whole test run, as the back end has for the app's process: the app keeps
    // the configuration it loaded first (KonfigRepository lives as long as the process).
    val server: BackendServer = BackendServer.start(port).also { port = it.url.substringAfterLast(':').trimEnd('/').toInt() }
    val app = RuntimeEnvironment.getApplication()
    val prefs: PreferencesManager = PreferencesManager.initAndGetInstance(app)

    init {
        System.setProperty(BackendServer.CONFIG_URL_PROPERTY, server.url)
        prefs.setString("com.accenture.renault.WIRED_ACCESS_TOKEN", "token")
        prefs.setString("WIRED_ACCOUNT_ID", "account-1")
        prefs.setString("PERSON_ID", "person-1")
        val endpoint = RetrofitHelper.createService(ConnectivityChecker(app), RxConfigurationEndpointInterface::class.java, server.url, null)
        val confService = ConfigurationRepositoryFactory(Provider { endpoint }, Provider { BuildVariantUtils(prefs) }).get() as ConfService
        val configRepository = ConfigRepository(app, confService, AssetReader(app), WordingAssetSource(app))
        configRepository.getConf(10).blockingGet()
        configRepository.getWording(10).blockingGet()
    }

    /** Puts [car] in the garage database and makes it the current car. */
    fun currentCar(car: Car) {
        // Room refuses the main thread, as the app's own writes do.
        Thread { CarsDatabaseFactory2.provideCarsDatabase(app, CarsDatabaseFactoryImpl(prefs)).carDao().insertAll(listOf(car)) }
                .apply { start(); join() }
        prefs.setCurrentCarVin(car.vin)
    }

    /** Runs the main looper until [done] holds. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun close() = server.stop()

    private companion object {
        var port = 0
    }
}

package unnamed

import android.os.Looper
import backend.BackendServer
import com.accenture.myrenault.AndroidHost
import com.pelderio.carrepo.models.cars.Car
import com.bradeza.configurator.central.network.RxConfigurationEndpointInterface
import java.util.Base64
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * For screens started under Robolectric in the app itself (CustomApplication and its graph): the
 * back-end stand-in, the configuration and wording loaded from it as the splash loads them, a
 * signed-in account and the cars of its garage in the cars database.
 */
class ScreenRig {
    val server: BackendServer = BackendServer.start(0)
    val app = RuntimeEnvironment.getApplication()
    val prefs: PreferencesManager = PreferencesManager.initAndGetInstance(app)

    init {
        AndroidHost.installProviders(app)
        System.setProperty(BackendServer.CONFIG_URL_PROPERTY, server.url)
        // a signed-in account's token, an hour from expiry (GigyaTokenInterceptor refreshes it otherwise)
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"exp":${System.currentTimeMillis() / 1000 + 3600}}""".toByteArray())
        prefs.setString("com.accenture.renault.WIRED_ACCESS_TOKEN", "h.$claims.s")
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
        CarsDatabaseFactory2.provideCarsDatabase(app, CarsDatabaseFactoryImpl(prefs)).carDao().insertAll(listOf(car))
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
}

/*
 * Builds the account screens' collaborators by hand, each pointed at a BackendServer, and adds
 * sign-in and sign-up helpers, a looper-polling wait and an error handler that only records.
 * AccountWiring initialises in textual order: prefs, the connectivity checker, the Gigya service,
 * and then the person service and repository. The init block comes next, then errors. The car
 * repository and app databases are built lazily on first use. signIn drives GigyaLoginController
 * and blocks in idleUntil until a success or an error event arrives.
 */
package unnamed

import android.app.Application
import android.os.Looper
import backend.BackendServer
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect
import com.gigya.socialize.android.GSAPI
import com.pelderio.authentication.gigya.RxGigyaEndpointInterface
import com.pelderio.carrepo.network.CarsEndpointInterface
import com.pelderio.personrepo.network.RxWiredEndpointInterface
import org.robolectric.Shadows.shadowOf
import com.pelderio.shared.errorhandling.ErrorDisplayHandler
import javax.inject.Provider
import androidx.room.Room
import androidx.room.RoomDatabase
import com.pelderio.carrepo.CarsDatabase
import com.pelderio.maintenancerepo.MaintenanceDatabase
import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase
import renault.glue.kamareon.KamareonDatabase
import torvaza.OffersDatabase

/**
 * The account screens' objects joined as the app's graph joins them (AccountModule, StartModule,
 * DatabaseModule), pointed at a back-end stand-in [server].
 */
class AccountWiring(val app: Application, val server: BackendServer) {
    /**
     * The single preferences object handed to every collaborator below, including each login
     * controller.
     */
    val prefs: PreferencesManager = PreferencesManager.initAndGetInstance(app)
    private val network = ConnectivityChecker(app)

    /**
     * Both the Gigya service's REST calls and its API target point at server.url.
     */
    val gigya = GigyaJwtService(object : GigyaApiConnect {
        override val target = server.url
        override val apiKey = "gigya-key"
    }, RetrofitHelper.createService(network, RxGigyaEndpointInterface::class.java, server.url, null))

    val personService = PersonService().apply {
        // The wired endpoint is built with gigya, the same service the login chain is given.
        api = NetworkModule.createWiredEndpoint(app, network, gigya, object : WiredApiConnect {
            override val target = server.url
            override val apiKey = "wired-key"
        })
        networkMonitor = network
        targetApi = TargetApi("wired-key", server.url)
        country = "NL"
        brand = "RENAULT"
        language = "nl"
        locale = "nl-NL"
        prefs = this@AccountWiring.prefs
        buildUtils = BuildVariantUtils(this@AccountWiring.prefs)
    }

    /**
     * PrefsStoreFactory's result is cast to PersonsDatabaseBuilder, so a factory returning any
     * other type fails here with a ClassCastException.
     */
    val personsDb = PersonsDatabaseFactory.providePersonsDatabase(app, PrefsStoreFactory(Provider { prefs }).get() as PersonsDatabaseBuilder)

    val personRepository = PersonRepository(personService, personsDb.personDao(), personsDb.communicationPreferenceDao(), personsDb).apply {
        prefs = this@AccountWiring.prefs
    }

    /**
     * Lazy, so the cars database and its repository are built only when first read, for example by
     * signIn.
     */
    val carRepository by lazy {
        val carsDb = CarsDatabaseFactory2.provideCarsDatabase(app, CarsDatabaseFactoryImpl(prefs))
        CarRepository(carsDb.carDao(), CarsRepository().apply {
            carsEndpoint = RetrofitHelper.createService(network, CarsEndpointInterface::class.java, server.url, null)
            targetApi = TargetApi("wired-key", server.url)
            country = "NL"
            lang = "nl"
            locale = "nl-NL"
            prefs = this@AccountWiring.prefs
        })
    }

    /** The app's stores as logging out clears them (DatabaseModule), the persons' one shared. */
    val appDatabases: AppDatabases by lazy {
        // Each memory call returns a Provider that builds a new in-memory database. The persons
        // provider instead hands back the existing personsDb, so clearing through AppDatabases
        // reaches the same persons store the repository uses.
        fun <T : RoomDatabase> memory(type: Class<T>) = Provider { Room.inMemoryDatabaseBuilder(app, type).build() }
        AppDatabasesProvider(memory(CarsDatabase::class.java), Provider { personsDb }, memory(MaintenanceDatabase::class.java),
                memory(OffersDatabase::class.java), memory(PaymentCardDatabase::class.java), memory(KamareonDatabase::class.java),
                Provider { prefs }).get() as AppDatabases
    }

    /**
     * Runs after the properties declared above it, so the services are already built when the
     * config URL property is set. logout clears any Gigya session left by an earlier test.
     */
    init {
        System.setProperty(BackendServer.CONFIG_URL_PROPERTY, server.url)
        GSAPI.getInstance().initialize(app, "gigya-key", "eu1.gigya.com")
        GSAPI.getInstance().logout()
    }

    /**
     * Every signIn gives this same handler to its controller, so errors from all sign-ins collect
     * in one list.
     */
    val errors = RecordingErrorHandler()

    /** Signs in through the login chain of the sign-in screen; the events it reported. */
    fun signIn(email: String, password: String): List<String> {
        val events = mutableListOf<String>()
        GigyaLoginController().apply {
            gigyaAccount = gigya
            prefs = this@AccountWiring.prefs
            personRepository = this@AccountWiring.personRepository
            carRepository = this@AccountWiring.carRepository
            buildUtils = BuildVariantUtils(this@AccountWiring.prefs)
            errorHandler = errors
            loginListener = object : LoginFlowContract.LoginCallbacks {
                override fun onLoginSuccess() { events += "success" }
                override fun onTokenReceived(token: String) { events += "token" }
                override fun onEmailActivationRequired(regToken: String, email: String) { events += "activation" }
                override fun onLoginError(code: Int, message: String) { events += "error:$code" }
                override fun onLoginStarted() {}
                override fun onLoginMessage(message: String) {}
            }
        }.login(email, password)
        // The wait ends on success or on any error. Events such as token or activation are
        // recorded but do not end it, so a sign-in that only reports activation fails idleUntil
        // after 15 s.
        idleUntil { events.any { it == "success" || it.startsWith("error") } }
        return events
    }

    /** Registers an account on the accounts back end, as the sign-up form sends it. */
    fun signUp(email: String, password: String) = personService.register(SignupRequest().apply {
        login = email
        this.password = password
        firstName = "Ada"
        lastName = "Lovelace"
        locale = "nl-NL"
        loginType = "EMAIL"
    }).blockingGet()
}

/** Runs the main looper until [done] holds. */
fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
    // The deadline is checked only after done() is false, so a condition that becomes true in the
    // last pass still wins. The total time can run past timeoutMs by one pass.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("not done within $timeoutMs ms")
        // Idling runs everything posted to the main looper. The 20 ms sleep gives work on other
        // threads, such as network calls, time to post their results.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Errors the chains hand to their error handler are only recorded here. */
class RecordingErrorHandler : ErrorHandlerAdapter {
    val errors = mutableListOf<Throwable>()
    /**
     * Each error is appended to the list. The returned display handler ignores the wording map and
     * always gives the throwable's toString().
     */
    override fun handleError(e: Throwable): ErrorDisplayHandler {
        errors += e
        return object : ErrorDisplayHandler {
            override fun getErrorMessage(wording: Map<String, String>) = e.toString()
        }
    }
}

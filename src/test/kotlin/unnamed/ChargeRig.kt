/*
 * Wires the charge, schedule and remote-service objects the way the app's factories and injected
 * fields do, all pointed at one BackendServer. The Room vehicle database is in memory, and the
 * preferences hold a signed-in account and the current VIN. Fields are initialised top to bottom,
 * and later ones capture earlier ones, so their order matters. Tests seed car states with
 * carReports, read what the app sent with carState, and use await to pump the main looper while Rx
 * work finishes. close() must run after each test.
 */
package unnamed

import android.os.Looper
import androidx.room.Room
import backend.BackendServer
import com.bradeza.configurator.central.model.configuration.TargetApi
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renault.glue.kamareon.KamareonDatabase
import renault.glue.kamareon.charge.data.ChargeEndpoint
import renault.glue.kamareon.network.remoteservices.RxKamereonBffEndpointInterface
import renault.glue.kamareon.network.remoteservices.RxWiredKamereonEndpointInterface
import renault.glue.kamareon.srp.SrpEndpointInterface

/**
 * The charge and climate services as the app's factories wire them, pointed at the back-end
 * stand-in, with the vehicle database in memory and a signed-in account in the preferences.
 */
class ChargeRig {
    val server: BackendServer = BackendServer.start(0)
    val context = RuntimeEnvironment.getApplication()
    /**
     * Sets the token, account, person and current VIN the services read when they build request
     * paths and headers.
     */
    val prefs: PreferencesManager = PreferencesManager.initAndGetInstance(context).apply {
        setString("com.accenture.renault.WIRED_ACCESS_TOKEN", "token")
        setString("WIRED_ACCOUNT_ID", "account-1")
        setString("PERSON_ID", "person-1")
        setCurrentCarVin(VIN)
    }
    /**
     * Main-thread queries are allowed so tests can call DAOs, and blockingGet, directly on the
     * test thread.
     */
    val db: KamareonDatabase = Room.inMemoryDatabaseBuilder(context, KamareonDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Every service gets this target, so all calls go to the local server.
     */
    private val target = TargetApi(apikey = "key", target = server.url)
    private val buildUtils = BuildVariantUtils(prefs)

    /**
     * Each endpoint interface is created against server.url, with no extra client configuration.
     */
    private fun <T> endpoint(type: Class<T>): T = RetrofitHelper.createService(ConnectivityChecker(context), type, server.url, null)

    /**
     * Each Provider returns the object when it is asked for it; the casts assume the factories
     * build these concrete classes.
     */
    val chargeService = ChargeServiceFactory(Provider { endpoint(ChargeEndpoint::class.java) }, Provider { prefs },
            Provider { target }, Provider { buildUtils }).get() as ChargeService
    val srpService = SrpService().apply {
        srpEndpoint = endpoint(SrpEndpointInterface::class.java)
        prefs = this@ChargeRig.prefs
        targetApi = target
        buildUtils = this@ChargeRig.buildUtils
    }
    val chargeRepository = ChargeDataRepositoryFactory(Provider { chargeService }, Provider { srpService },
            Provider { db.chargeDayDao() }, Provider { db.chargeModeDao() }, Provider { db.chargeSummaryDao() },
            Provider { db.chargeDao() }, Provider { db.batteryInhibitorDao() }, Provider { db.chargeScheduleDao() },
            Provider { prefs }).get() as ChargeDataRepository
    val kamereon2Api = Kamereon2Api().apply {
        rxBffKamereonEndpointInterface = endpoint(RxKamereonBffEndpointInterface::class.java)
        rxWiredKamereonEndpointInterface = endpoint(RxWiredKamereonEndpointInterface::class.java)
        wiredApi = target
        buildUtils = this@ChargeRig.buildUtils
        prefs = this@ChargeRig.prefs
    }
    /**
     * The repository's DAOs are set after construction and all come from the one in-memory db, so
     * what it caches is what the tests read back.
     */
    val remoteServiceRepository = RemoteServiceRepository(kamereon2Api, SrpApiImpl(), srpService).apply {
        preferencesManager = prefs
        chargeDayDao = db.chargeDayDao()
        chargeModeDao = db.chargeModeDao()
        batteryStatusDao = db.batteryStatusDao()
        carLocationDao = db.carLocationDao()
        hvacScheduleDao = db.hvacScheduleDao()
        hvacStatusDao = db.hvacStatusDao()
    }

    /** Stores a car state on the stand-in, as the car would report it. */
    fun carReports(resource: String, json: String) {
        // Car states live in the "vehicle" collection under "<VIN>/<resource>", the same key
        // carState reads.
        server.collection("vehicle")["$VIN/$resource"] = json
    }

    /**
     * Returns null when the app never sent that resource.
     */
    fun carState(resource: String): String? = server.collection("vehicle")["$VIN/$resource"] as String?

    /** Runs the main looper until [done] holds (the app's Rx chains observe on it). */
    fun await(done: () -> Boolean) {
        // The condition is checked before the deadline, so a condition already true returns at
        // once; after 20 seconds check throws IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs the posted main-thread work, and the short sleep lets background threads
            // progress between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun close() {
        // The database closes before the server stops.
        db.close()
        server.stop()
    }

    companion object {
        const val VIN = "VF1AG000X64000001"
    }
}

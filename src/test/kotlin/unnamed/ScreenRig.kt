/*
 * Prepares the app for screen tests under Robolectric. Building a ScreenRig starts a local back
 * end, points the configuration URL at it, stores a signed-in account in preferences, loads the
 * configuration and the wording from that server, starts the sign-in SDK and resets the page
 * indexer, all in that order before any screen opens. Its methods fill and read the cars database
 * off the main thread, post to the server as another device would, host a tab page in a
 * FragmentActivity, and feed synthetic touches that they follow with looper idling. close() stops
 * the server, empties the process-wide cars database and drains the looper.
 */
package unnamed

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.PairingBackend
import com.accenture.myrenault.AndroidHost
import com.accenture.myrenault.R
import com.pelderio.carrepo.models.cars.Car
import com.bradeza.configurator.central.network.RxConfigurationEndpointInterface
import com.bradeza.configurator.central.model.configuration.Konfig
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.pelderio.carrepo.network.CarsEndpointInterface
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import java.util.Base64
import javax.inject.Provider
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * For screens started under Robolectric in the app itself (CustomApplication and its graph): the
 * back-end stand-in, the configuration and wording loaded from it and the sign-in SDK started as the splash does, a
 * signed-in account and the cars of its garage in the cars database.
 */
class ScreenRig {
    /**
     * Started on a free port as soon as the rig is built; every URL below is read from it.
     */
    val server: BackendServer = BackendServer.start(0)
    val app = RuntimeEnvironment.getApplication()
    val prefs: PreferencesManager = PreferencesManager.initAndGetInstance(app)

    init {
        AndroidHost.installProviders(app)
        // Code that reads the configuration URL from this system property now reaches this test's
        // server.
        System.setProperty(BackendServer.CONFIG_URL_PROPERTY, server.url)
        // The token and the ids are in place before anything reads preferences as a signed-in
        // account.
        prefs.setString("com.accenture.renault.WIRED_ACCESS_TOKEN", idToken())
        prefs.setString("WIRED_ACCOUNT_ID", "account-1")
        prefs.setString("PERSON_ID", "person-1")
        val endpoint = RetrofitHelper.createService(ConnectivityChecker(app), RxConfigurationEndpointInterface::class.java, server.url, null)
        // The factory's result is cast to ConfService; a different implementation would throw
        // ClassCastException here.
        val confService = ConfigurationRepositoryFactory(Provider { endpoint }, Provider { BuildVariantUtils(prefs) }).get() as ConfService
        val configRepository = ConfigRepository(app, confService, AssetReader(app), WordingAssetSource(app))
        // blockingGet waits on the test thread until the configuration JSON has been loaded.
        val conf = configRepository.getConf(10).blockingGet()
        // KonfigRepository is one per process and reads through the first test's context: give it this server's configuration.
        val konfig = MoshiProvider2.moshi.adapter(Konfig::class.java).lenient().fromJson(conf)!!
        KonfigRepository.getInstance(app).konfig = konfig
        // The splash starts the sign-in SDK with the configuration's Gigya key and target.
        GigyaApi(konfig, prefs, BuildVariantUtils(prefs)).run { GigyaHelper.initGigya(app, apiKey, target) }
        // The wording is loaded after the sign-in SDK has started, and is waited for in the same
        // way.
        configRepository.getWording(10).blockingGet()
        // The tabs' pages are indexed once per process, from the remote flags of the time: this test's main shell indexes its own.
        FragmentIndexer.instance = null
    }

    /** A signed-in account's id token as the app keeps it: a JWT good for another hour (the stand-ins don't check its signature). */
    private fun idToken(): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        fun part(json: String) = encoder.encodeToString(json.toByteArray())
        // exp is in seconds since the epoch, one hour from now, so for example 1700000000 plus
        // 3600 gives 1700003600.
        val exp = System.currentTimeMillis() / 1000 + 3600
        // Header and payload are encoded as URL-safe Base64 without padding and joined with dots,
        // like a JWT; the third part is a fixed string.
        return part("""{"alg":"RS256","typ":"JWT"}""") + "." + part("""{"sub":"person-1","data.personId":"person-1","exp":$exp}""") + ".c2ln"
    }

    /** Puts [car] in the garage database and makes it the current car. */
    fun currentCar(car: Car) {
        // Room refuses the main thread, as on a device.
        val insert = Thread { CarsDatabaseFactory2.provideCarsDatabase(app, CarsDatabaseFactoryImpl(prefs)).carDao().insertAll(listOf(car)) }
        insert.start()
        insert.join()
        prefs.setCurrentCarVin(car.vin)
    }

    /** The cars the garage database holds (read off the main thread, as Room asks). */
    fun storedCars(): List<Car> {
        var cars: List<Car> = emptyList()
        // Maybe.blockingGet gives null when the query completes empty, which is turned into an
        // empty list.
        val read = Thread { cars = CarsDatabaseFactory2.provideCarsDatabase(app, CarsDatabaseFactoryImpl(prefs)).carDao().getCarsMaybe().blockingGet() ?: emptyList() }
        read.start()
        read.join()
        return cars
    }

    /** POSTs [json] to [path] on the stand-in, as another device of the account would. */
    fun post(path: String, json: String) {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        // trimEnd('/') keeps a trailing slash on the server URL from doubling the path's leading
        // one. use closes the response; a non-2xx status fails with the path and the code.
        OkHttpClient().newCall(Request.Builder().url(server.url.trimEnd('/') + path).post(body).build()).execute().use {
            check(it.isSuccessful) { "$path: ${it.code()}" }
        }
    }

    /** Adds the car [vin] to the signed-in account's garage on the cars back end's stand-in. */
    fun garageCar(vin: String) = post("/commerce/v1/accounts/account-1/vehicles", """{"vin":"$vin"}""")

    /** Pairs the garage's car [vin] on the stand-in with the activation code the car holds, as the pairing steps send it. */
    fun pairCar(vin: String) = post("/commerce/v1/accounts/account-1/vehicles/$vin/validate-pairing",
            """{"activationCode":"${PairingBackend.activationCode(server.collection("pairing-activation"), vin)}"}""")

    /** Loads the account's garage from the cars back end's stand-in into the garage database, as the splash does after sign-in. */
    fun loadGarage() {
        // The cars repository is configured by hand against the local server, with the country
        // fixed to NL.
        val cars = CarsRepository().apply {
            carsEndpoint = RetrofitHelper.createService(ConnectivityChecker(app), CarsEndpointInterface::class.java, server.url, null)
            targetApi = TargetApi("wired", server.url)
            country = "NL"
            prefs = this@ScreenRig.prefs
        }
        // blockingFirst waits for the first emission, by which time the garage from the API is
        // expected to be in the database.
        CarRepository(CarsDatabaseFactory2.provideCarsDatabase(app, CarsDatabaseFactoryImpl(prefs)).carDao(), cars).getCarsFromApi().blockingFirst()
    }

    /** What the Remote Config server answers the splash's fetch; a test that sets flags empties them after it, the flags being one per process. */
    fun remoteFlags(vararg values: Pair<String, String>) = FirebaseRemoteConfig.getInstance().run {
        setValues(mapOf(*values))
        fetchAndActivate()
    }

    /**
     * A screen holding the tab page [page] as MainActivity's tabs hold it, under the shell's
     * main_activity_layout, where pages open their full-screen pages.
     */
    fun host(page: Fragment): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup, so it applies when the activity is created.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The content is replaced by a FrameLayout with the shell's main_activity_layout id; the
        // page itself goes into android.R.id.content, which now holds that layout.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.main_activity_layout })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Runs the main looper until [done] holds. */
    fun await(done: () -> Boolean) {
        // Same pattern as the test's own waits: idle and sleep 20 ms each round, and fail after 20
        // s of wall time.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Whether [view] lies whole within the window once the next frames are laid out. */
    fun inWindow(view: View): Boolean {
        // Idling 50 ms of looper time lets pending layout run first. A visible rect smaller than
        // the view in either dimension means it is clipped, so the result is false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val shown = Rect()
        return view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height
    }

    /** A finger's strokes on [target]: each (action, x, y) a tenth of a second after the last. */
    private fun touch(target: View, vararg strokes: Triple<Int, Float, Float>) {
        val time = SystemClock.uptimeMillis()
        // Every event shares one down time; the i-th event is stamped i times 100 ms later, and
        // the meta state is 0.
        strokes.forEachIndexed { i, (action, x, y) -> target.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100L, action, x, y, 0)) }
    }

    /**
     * A finger drawn up [view]'s left edge, from its middle to its top, as a user scrolls its content
     * down (the edge, clear of the pickers that keep a drag to themselves).
     */
    fun swipeUp(view: View) {
        // x stays at 1 pixel from the left; y goes from half the height up to 1.
        touch(view, Triple(MotionEvent.ACTION_DOWN, 1f, view.height / 2f), Triple(MotionEvent.ACTION_MOVE, 1f, 1f), Triple(MotionEvent.ACTION_UP, 1f, 1f))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger tapping the middle of where [view] lies in its window: the touch goes to whatever shows on top there. */
    fun tap(view: View) {
        // The centre comes from the view's position in the window. The events go to the root view,
        // so normal hit testing decides which view receives them.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        touch(view.rootView, Triple(MotionEvent.ACTION_DOWN, x, y), Triple(MotionEvent.ACTION_UP, x, y))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger drawn across [view] from its right edge to its left, as a user turns a carousel to its next item. */
    fun swipeLeft(view: View) {
        val y = view.height / 2f
        // Down at the right edge, then a move to the middle and one to x=1, then up, all at half
        // height.
        touch(view, Triple(MotionEvent.ACTION_DOWN, view.width - 1f, y), Triple(MotionEvent.ACTION_MOVE, view.width / 2f, y),
            Triple(MotionEvent.ACTION_MOVE, 1f, y), Triple(MotionEvent.ACTION_UP, 1f, y))
        // the carousel settles on its item over the next frames
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /** [root] and every view under it, in drawing order. */
    fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The stand-in stays up for the next screen test of the process. */
    fun close() {
        // The server goes first, so answers still in flight fail instead of reaching a later test.
        server.stop()
        // The cars database is one per process (CarsDatabase.getInstance): the next test starts with an empty garage.
        val clear = Thread { CarsDatabaseFactory2.provideCarsDatabase(app, CarsDatabaseFactoryImpl(prefs)).clearAllTables() }
        clear.start()
        clear.join()
        // Answers still on their way (refused now) and the cleared garage reach this test's screens,
        // not the next test's start.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }
}

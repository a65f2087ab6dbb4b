/*
 * Builds the dealers view model by hand, over a cars database held in memory and a local back end
 * server, with an account id and a token in preferences, and then calls storeFavorite for a
 * dealer. With a blank current VIN the result is an error, and no preferred-dealers entry reaches
 * the server. With a real VIN the post succeeds, and every car of the garage stays in the
 * database.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import backend.BackendServer
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema
import com.pelderio.carrepo.network.CarsEndpointInterface
import com.pelderio.carrepo.network.dealers.favorites.FavoriteDealersEndpointInterface
import com.pelderio.carrepo.CarsDatabase
import com.pelderio.shared.facades.Status
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The favourite dealer: no favourite is sent without a current car (DealersActivityTest sends one from the screen). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteDealerTest {

    private val vin = "VF1AG000X64000001"
    /**
     * Port 0 lets the server take any free port, and server.url is then used for every service and
     * for the target API.
     */
    private val server = BackendServer.start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the test read the car DAO directly from the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, CarsDatabase::class.java).allowMainThreadQueries().build()
    private val wiredApi = TargetApi("wired", server.url)
    /**
     * The account id stored here is the account-1 that the raw vehicles request below posts to.
     */
    private val prefs = PreferencesManager.initAndGetInstance(context).apply {
        setString("WIRED_ACCOUNT_ID", "account-1")
        setString("com.accenture.renault.WIRED_ACCESS_TOKEN", "token")
    }
    /**
     * Every endpoint is built by RetrofitHelper against the local server, with a network checker
     * that always reports online.
     */
    private fun <T> service(type: Class<T>): T = RetrofitHelper.createService(NetworkChecker { true }, type, server.url, null)

    private val viewModel = DealersViewModel(context).apply {
        carRepository = CarRepository(db.carDao(), CarsRepository().apply {
            carsEndpoint = service(CarsEndpointInterface::class.java)
            targetApi = wiredApi
            country = "NL"
            lang = "nl"
            locale = "nl_NL"
            prefs = this@FavoriteDealerTest.prefs
        })
        favoritesRepository = FavoriteDealersRepository2(FavoriteDealersRepository().apply {
            favoriteDealers = service(FavoriteDealersEndpointInterface::class.java)
            wiredApi = this@FavoriteDealerTest.wiredApi
            country = "NL"
            prefs = this@FavoriteDealerTest.prefs
        })
        prefs = this@FavoriteDealerTest.prefs
        genericErrorConverter = ResourceErrorConverter()
    }

    /**
     * Only the dealer id is set, since nothing else of the dealer is checked.
     */
    private fun dealer(id: String) = DataItemSchema(dealerId = id, renault = null, dacia = null, dealerActivities = null,
            geolocalization = null, address = null, telephone = null, activities = null)

    @After
    fun close() {
        db.close()
        server.stop()
    }

    @Test
    fun withABlankCurrentVinNoFavouriteIsSent() {
        // A VIN made of a single space counts as blank, so the favourite fails and the server's
        // collection stays empty.
        prefs.setCurrentCarVin(" ")

        viewModel.storeFavorite(dealer("dealer-7"))

        assertEquals(Status.ERROR, awaitResource(viewModel.favoritePostResult).status)
        assertTrue(server.collection("preferred-dealers").isEmpty())
    }

    @Test
    fun theGaragesOtherCarsStayStoredWhenTheFavouriteIsSent() {
        val other = "VF1AG000X64000002"
        db.carDao().insertAll(listOf(Car(vin = vin, brand = "RENAULT"), Car(vin = other, brand = "RENAULT")))
        // The current VIN is registered in the server's garage for account-1 by a direct HTTP
        // call, outside the app's repositories, and the response is closed at once.
        OkHttpClient().newCall(Request.Builder().url(server.url.trimEnd('/') + "/commerce/v1/accounts/account-1/vehicles")
                .post(RequestBody.create(MediaType.parse("application/json"), """{"vin":"$vin"}""")).build()).execute().close()
        prefs.setCurrentCarVin(vin)

        viewModel.storeFavorite(dealer("dealer-7"))

        assertEquals(Status.SUCCESS, awaitResource(viewModel.favoritePostResult).status)
        // The server's garage holds only the first VIN, yet both cars must remain in the database,
        // so sending the favourite must not replace the stored garage with the server's copy.
        assertEquals(setOf(vin, other), db.carDao().getCarsSimple().map { it.vin }.toSet())
    }
}

/*
 * Builds the garage stack anew for each test. It uses a local BackendServer, an in-memory Room
 * CarsDatabase, and preferences holding an account id and access token. A CarsRepository points at
 * the server, and a CarRepository joins that repository with the database's DAO. Each test creates
 * view models over these, puts cars, recalls or pairings on the server through CarsBackend and
 * PairingBackend, and calls the view model. The await helper then idles the main looper and polls
 * until the LiveData holds a value. The asserts read the result together with the database or
 * server state, and close() shuts both down.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import backend.BackendServer
import backend.CarsBackend
import backend.PairingBackend
import com.bradeza.configurator.central.helpers.BuildLangVariant
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.pelderio.carrepo.CarsDatabase
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarSegment
import com.pelderio.carrepo.network.CarsEndpointInterface
import com.pelderio.carrepo.network.MileageEndPointInterface
import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase
import com.pelderio.paymentcard.data.datasource.network.PaymentCardEndpointInterface
import com.pelderio.paymentcard.data.datasource.network.mapper.helper.CardUrlsExtractor
import com.pelderio.shared.facades.Status
import com.pelderio.shared.facades.WiredErrorResponse
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules and error branches the garage screens rest on, through the app's view models and
 * repositories over the real cars database (Room, in memory) and the cars back end's stand-in:
 * the add-car errors' wording keys, a refused mileage, a removal without a VIN,
 * which recall alerts are raised; and the car page's data. The screens'
 * own paths are AddCarTest, MileageEditTest, DeleteVehicleActivityTest and AlertOtsActivityTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarageTest {

    /**
     * The VIN added in most tests; the others use a VIN that differs from it.
     */
    private val vin = "VF1AG000X64000001"
    /**
     * Created with the test instance, so each test method gets a fresh server, stopped in close().
     */
    private val server = BackendServer.start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the asserts read the DAO directly on the test thread, e.g.
     * getCarsSimple().
     */
    private val db = Room.inMemoryDatabaseBuilder(context, CarsDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Always reports online, so no service built here takes a no-network branch.
     */
    private val online = NetworkChecker { true }
    private val wiredApi = TargetApi("wired", server.url)
    private val prefs = PreferencesManager.initAndGetInstance(context).apply {
        // The account id and token are stored before any repository is built. Later tests use
        // "account-1" as the account that disconnectCar is called with.
        setString("WIRED_ACCOUNT_ID", "account-1")
        setString("com.accenture.renault.WIRED_ACCESS_TOKEN", "token")
    }
    private val buildUtils = BuildVariantUtils(prefs).apply { storeBuildVariant(BuildLangVariant.NL) }
    private val cars = CarsRepository().apply {
        carsEndpoint = service(CarsEndpointInterface::class.java)
        targetApi = wiredApi
        country = "NL"
        lang = "nl"
        locale = "nl_NL"
        prefs = this@GarageTest.prefs
    }
    private val carRepository = CarRepository(db.carDao(), cars)

    /**
     * Every Retrofit service shares the always-online checker and the server's URL.
     */
    private fun <T> service(type: Class<T>): T = RetrofitHelper.createService(online, type, server.url, null)

    @After
    fun close() {
        db.close()
        server.stop()
    }

    /** Lets the back end answer and the main thread deliver, until [live] holds a value. */
    private fun <T> await(live: LiveData<T>): T {
        // Up to 100 rounds of idling the main looper, then sleeping 50 ms, about 5 seconds in all.
        // After that the test fails with "no value". Idling delivers values posted to the main
        // thread, and the sleep gives background calls time to answer.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns at the first non-null value, in the first round when the LiveData already
            // holds one.
            live.value?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no value")
    }

    private fun carStatusViewModel() = CarStatusViewModel().apply {
        carRepository = this@GarageTest.carRepository
        buildUtils = this@GarageTest.buildUtils
        wiredErrorHandler = AnalyticsTracker()
        // Each view model gets its own in-memory payment card database, apart from the cars
        // database.
        val payment = PaymentCardDatabase::class.java.let { Room.inMemoryDatabaseBuilder(context, it).allowMainThreadQueries().build() }
        updateAllPaymentCardsUseCase = UpdatePaymentCardsUseCase(PaymentCardRepository(
            PaymentCardRemoteDataSource(service(PaymentCardEndpointInterface::class.java), PaymentCardMapper(),
                AddCardUrlsMapper(CardUrlsExtractor()), SessionConfig(this@GarageTest.prefs, wiredApi, "NL", "nl_NL")),
            payment.paymentCardDao()))
    }

    /**
     * A new view model per call, so addCarResult holds only this call's result.
     */
    private fun addCar(vin: String): Resource2<List<Car>> {
        val viewModel = carStatusViewModel()
        viewModel.addCar(vin)
        return await(viewModel.addCarResult)
    }

    /** What the add-car screen is told, through the handler it gives CarResponseHandler. */
    private fun wordingKeyFor(result: Resource2<List<Car>>): String {
        // Stays "none" when the handler is not called, or when it takes the certificate branch,
        // which sets nothing.
        var key = "none"
        CarResponseHandler(object : ResponseHandler<List<Car>> {
            override fun handleSuccess(carResource: List<Car>, vin: String) { key = "success" }
            override fun handleWiredError(rawError: String?) {
                // The raw error body is parsed as a WiredErrorResponse, and its wording key is
                // what the screen would show. The !! fails the test when the mapper returns null.
                key = MoshiJsonMapper.fromJson(WiredErrorResponse::class.java, rawError)!!.getWordingKey()
            }
            override fun handleNoNetwork() { key = "no network" }
            override fun handleGenericError() { key = "generic" }
            override fun handleCertificateError() {}
        }).handleResponse(result, vin)
        return key
    }

    @Test
    fun aVinOfTheWrongFormOrAlreadyInTheGarageIsRefused() {
        val wrongForm = addCar("VF1AG000O64000001")          // the letter O is not used in a VIN
        assertEquals(Status.ERROR, wrongForm.status)
        assertEquals("WIRED", wrongForm.errorResponse?.type)
        assertEquals("add_car_error_1040040", wordingKeyFor(wrongForm))
        // A refused VIN leaves the database empty.
        assertTrue(db.carDao().getCarsSimple().isEmpty())

        assertEquals(Status.SUCCESS, addCar(vin).status)
        // Adding the same VIN a second time is refused with a wording key other than the
        // wrong-form one.
        assertEquals("add_car_error_1040043", wordingKeyFor(addCar(vin)))

        // There is no await here, since the value is read right after addCar. An empty VIN must
        // therefore be answered before any server call.
        val empty = carStatusViewModel().apply { addCar("") }.addCarResult.value!!
        assertEquals("Invalid parameters", empty.message)
    }

    @Test
    fun closingOneAddCarScreenLeavesTheOtherOnesCarComing() {
        val open = carStatusViewModel()
        val closed = carStatusViewModel()
        open.addCar(vin)
        // Both view models share carRepository. Clearing one must not stop the add that the other
        // started, which still ends in SUCCESS.
        closed.onCleared()
        assertEquals(Status.SUCCESS, await(open.addCarResult).status)
    }

    @Test
    fun aRefusedMileageLeavesTheStoredOneAlone() {
        addCar(vin)
        val mileage = MileageRepository().apply {
            endpoint = service(MileageEndPointInterface::class.java)
            wiredApi = this@GarageTest.wiredApi
            country = "NL"
            lang = "nl"
            prefs = this@GarageTest.prefs
        }
        // The view model uses MileageRepository2, which joins the remote mileage repository with
        // the cars DAO.
        val refused = PatchMileageViewModel(MileageRepository2(mileage, db.carDao())).apply {
            genericErrorConverter = ResourceErrorConverter2()
        }
        // A mileage of -5 is sent for the car added above.
        refused.patchMileage(-5, false, vin)
        assertEquals(Status.ERROR, await(refused.patchMileageResult).status)
        // The stored car's mileage is still null, as the add left it, so the refusal wrote
        // nothing.
        assertNull(db.carDao().getCarByVinSingle(vin).blockingGet().mileage)
    }

    @Test
    fun noCarIsRemovedWithoutAVin() {
        addCar(vin)
        val viewModel = CarViewModel().apply { carRepository = this@GarageTest.carRepository }
        // The LiveData from delete is read at once, so a VIN that is only a space must be answered
        // without waiting.
        val blank = viewModel.delete("account-1", " ", CarSegment("SOLD", "Vehicle sold")).value!!
        assertEquals("Invalid parameters", blank.message)
        // The car added above is still the only one in the database.
        assertEquals(listOf(vin), db.carDao().getCarsSimple().map { it.vin })
    }

    @Test
    fun onlyRedRecallAlertsOfTheCurrentCarAreRaised() {
        addCar(vin)
        CarsBackend.recall(server, vin, "OTS-1", "Airbag", "Replace the airbag", "R")
        // Two recalls for the same car that differ in their last argument, "R" against "O". Only
        // OTS-1, the "R" one, is expected back.
        CarsBackend.recall(server, vin, "OTS-2", "Wiper", "Check the wipers", "O")
        val viewModel = VehicleViewModel(carRepository).apply {
            prefs = this@GarageTest.prefs
            genericErrorConverterOts = ResourceErrorConverter2()
        }
        prefs.setCurrentCarVin(vin)
        // The last notification time is reset to 0, so this first call fetches.
        prefs.setLong("LAST_DATE_RECEIVE_OTS_NOTIFICATION", 0L)
        viewModel.getAlertOts()
        val alerts = await(viewModel.otsResponse)
        assertEquals(listOf("OTS-1"), alerts.data!!.map { it.otsId })
        // The fetch stores a new notification time, which the second view model then finds.
        assertTrue(prefs.getLong("LAST_DATE_RECEIVE_OTS_NOTIFICATION") > 0)

        // Asked again the same day, nothing is fetched.
        val again = VehicleViewModel(carRepository).apply {
            prefs = this@GarageTest.prefs
            genericErrorConverterOts = ResourceErrorConverter2()
        }
        // A second view model on the same preferences. With the time just stored, nothing is
        // posted.
        again.getAlertOts()
        // A single idle instead of await, which would fail with "no value" when nothing is ever
        // posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.otsResponse.value)
    }

    /**
     * A RemoteConfig whose getBoolean is true only for the keys given. fetch always succeeds,
     * strings are empty, longs are 0 and maps are null.
     */
    private fun flags(vararg on: String) = object : RemoteConfig {
        override fun fetch(): Single<Boolean> = Single.just(true)
        override fun getBoolean(key: String) = key in on
        override fun getString(key: String) = ""
        override fun getLong(key: String) = 0L
        override fun getStringMap(key: String): Map<String, String>? = null
    }

    /**
     * Reads through the same CarsRepository and the cars database's car and characteristics DAOs,
     * so the stored copy used below is written by these fetches.
     */
    private fun characteristicsViewModel(remoteConfig: RemoteConfig) =
        CharacteristicsViewModel(CarCharacteristicsRepository(cars, db.carDao(), db.charDao()), remoteConfig, emptyMap())

    @Test
    fun dashboardShowsTheCurrentCar() {
        // The server holds the car as an ELEC Zoe with plate 12-ABC-3 before it is added.
        CarsBackend.build(server, vin, "Zoe", "ELEC", "12-ABC-3")
        addCar(vin)
        val viewModel = VehicleViewModel(carRepository).apply {
            prefs = this@GarageTest.prefs
            genericErrorConverterVehicle = ResourceErrorConverter2()
        }
        // An empty observer keeps currentVehicle observed, so values reach it while await polls.
        viewModel.currentVehicle.observeForever { }
        viewModel.setVin(vin)
        val shown = await(viewModel.currentVehicle)
        assertEquals(Status.SUCCESS, shown.status)
        assertEquals(vin, shown.data!!.vin)
        assertTrue(shown.data!!.isElectric())
        assertEquals(vin, viewModel.getCurrentVinOrNull())

        // No car chosen: an error, and no car is shown.
        viewModel.setVin("")
        // An empty VIN gives an ERROR that is read without waiting, and the current VIN becomes
        // null.
        assertEquals(Status.ERROR, viewModel.currentVehicle.value!!.status)
        assertNull(viewModel.getCurrentVinOrNull())
    }

    @Test
    fun characteristicsOfTheCarAreShown() {
        CarsBackend.build(server, vin, "Zoe", "ELEC", "12-ABC-3")
        addCar(vin)
        // With display_registration_plate on, the plate comes back as 12-ABC-3.
        val viewModel = characteristicsViewModel(flags("display_registration_plate"))
        viewModel.fetchCharacteristics(vin, true)
        val shown = await(viewModel.characteristics)
        assertEquals(Status.SUCCESS, shown.status)
        // Each characteristic is a pair, and the test reads its second part as the shown value.
        assertEquals("Zoe", shown.data!!.model!!.second)
        assertEquals(vin, shown.data!!.vin!!.second)
        assertEquals("12-ABC-3", shown.data!!.registration!!.second)
    }

    @Test
    fun characteristicsHideThePlateUnlessAllowedAndFallBackOnTheStoredCopy() {
        CarsBackend.build(server, vin, "Zoe", "ELEC", "12-ABC-3")
        addCar(vin)
        val hidden = characteristicsViewModel(flags()).apply { fetchCharacteristics(vin, true) }
        // Without the flag, the plate comes back as an empty string.
        assertEquals("", await(hidden.characteristics).data!!.registration!!.second)

        // The back end no longer knows the car: the copy stored by the last fetch is shown.
        server.collection("garages").clear()
        // Emptying the garages collection makes this fetch fail on the server. The copy that the
        // earlier fetch stored in the database is shown instead, still as SUCCESS.
        val offline = characteristicsViewModel(flags("display_registration_plate")).apply { fetchCharacteristics(vin, true) }
        val stored = await(offline.characteristics)
        assertEquals(Status.SUCCESS, stored.status)
        assertEquals("Zoe", stored.data!!.model!!.second)

        // A car never fetched has no stored copy: the error is shown.
        val unknown = characteristicsViewModel(flags()).apply { fetchCharacteristics("VF1AG000X64000002", true) }
        // A VIN never fetched has no stored copy, so the server's error is posted.
        assertEquals(Status.ERROR, await(unknown.characteristics).status)
    }

    @Test
    fun connectedCarIsDisconnected() {
        // The car returned by addCar is the one disconnected below.
        val car = addCar(vin).data!!.first()
        // The pairing record that the successful disconnect must remove from the server.
        server.collection("pairings")[vin] = PairingBackend.Pairing("OTP", "2019-06-01T10:00:00Z")
        val viewModel = CarDisconnectViewModel().apply { carRepository = this@GarageTest.carRepository }

        // Without an account nothing is sent and the car stays connected.
        viewModel.disconnectCar(" ", car)
        // A blank account id is answered without waiting, and the pairing stays.
        assertEquals("Invalid parameters", viewModel.disconnectResult.value!!.message)
        assertTrue(server.collection("pairings").containsKey(vin))

        // Cleared so that await waits for the second call's result.
        viewModel.disconnectResult.value = null
        viewModel.disconnectCar("account-1", car)
        val result = await(viewModel.disconnectResult)
        assertEquals(Status.SUCCESS, result.status)
        assertTrue(result.data!!.isSuccessful)
        // After the successful disconnect, no pairing is left on the server.
        assertTrue(server.collection("pairings").isEmpty())
    }
}

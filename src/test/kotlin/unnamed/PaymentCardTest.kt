package unnamed

import android.app.Application
import android.os.Looper
import backend.BackendServer
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase
import com.pelderio.paymentcard.data.datasource.network.PaymentCardEndpointInterface
import com.pelderio.paymentcard.data.datasource.network.mapper.helper.CardUrlsExtractor
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Base64

/** Registered payment cards renamed (not to a name in use) and deleted, against the payment back end (PaymentCardRegistrationActivityTest registers one from the screen). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentCardTest {
    private lateinit var server: BackendServer
    private lateinit var repository: PaymentCardRepository
    private lateinit var management: PaymentCardManagementViewModel

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferencesManager.initAndGetInstance(app)
        prefs.setString("PERSON_ID", "person-1")
        // The middle part of the dot-separated token is an unpadded URL-safe Base64 JSON object
        // naming the same person id stored above, so code reading the token's claims and code
        // reading PERSON_ID agree.
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"data.personId":"person-1"}""".toByteArray())
        prefs.setString("com.accenture.renault.WIRED_ACCESS_TOKEN", "h.$claims.s")
        val endpoint = RetrofitHelper.createService(ConnectivityChecker(app), PaymentCardEndpointInterface::class.java, server.url, null)
        val remote = PaymentCardRemoteDataSource(endpoint, PaymentCardMapper(), AddCardUrlsMapper(CardUrlsExtractor()),
            SessionConfig(prefs, TargetApi("wired", server.url), "NL", "nl_NL"))
        // The management and registration view models all reach this one database through the same
        // repository, so a card stored by one is seen by the others.
        val db = RoomDatabaseBuilder.buildRoomDatabase(app, PaymentCardDatabase::class.java, "payment_cards.db", EncryptionKeys.getEncryptionKey(app))
        repository = PaymentCardRepository(remote, db.paymentCardDao())
        management = PaymentCardManagementViewModel(DeletePaymentCardUseCase(repository), RenamePaymentCardUseCase(repository),
            UpdatePaymentCardsUseCase(repository), ResourceErrorConverter2(), RetrievePaymentCardsUseCase(repository), PaymentCardMapper2(emptyMap()))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Registration runs in two steps, like the screen: first fetch the add-card URLs, whose order
     * code identifies the pending addition, then add the card under that order code with its
     * label. The id returned is the one later used to rename and delete.
     */
    private fun register(label: String): String {
        val registration = PaymentCardRegistrationViewModel().apply {
            addCardUrlsUseCase = GetAddCardUrlsUseCase(repository)
            addCardUrlsErrorConverter = ResourceErrorConverter2()
        }
        registration.retrieveAddCardUrls()
        val urls = awaitResource(registration.addCarUrlsLiveData).data!!
        assertTrue(urls.successUrl.isNotEmpty())
        val adding = AddUserPaymentCardViewModel(AddPaymentCardUseCase(repository), ResourceErrorConverter2())
        adding.addUserPaymentCard(urls.orderCode, label)
        return awaitResource(adding.addUserPaymentResponse).data!!.cardId!!
    }

    /**
     * Returns the number the update reports once all cards have been fetched again; the test calls
     * it so the management view model's stored list holds both new cards before any rename.
     */
    private fun refresh(): Int {
        management.updateAllPaymentCards()
        return awaitResource(management.updatePaymentCardResponse).data!!
    }

    /**
     * Unlike awaitResource, this waits for a value matching until rather than any value. Observing
     * forever keeps the LiveData active, and each of up to 500 rounds runs the main looper and
     * then sleeps 20 ms, so it gives up after roughly ten seconds with the last value in the
     * message.
     */
    private fun <T> await(data: androidx.lifecycle.LiveData<T>, until: (T) -> Boolean): T {
        data.observeForever { }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.takeIf(until)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no such value: ${data.value}")
    }

    @Test
    fun cardsAreRenamedButNotToANameInUseAndDeleted() {
        val work = register("Work card")
        register("Family card")
        refresh()

        management.updatePaymentCardLabel(work, "Family card")
        // Reset events are skipped because the flow can emit one before its answer. A rename to
        // the label another card already has yields CardFlowEventSubmit, and the card keeps its
        // name.
        await(management.updatePaymentCardLabelResponse) { it != CardFlowEventReset }.let { assertEquals(CardFlowEventSubmit, it) }

        management.updatePaymentCardLabel(work, "Holidays")
        // An unused label yields CardFlowEventCancel instead, and the stored list is awaited until
        // the new label appears, since it updates after the event.
        await(management.updatePaymentCardLabelResponse) { it != CardFlowEventReset }.let { assertEquals(CardFlowEventCancel, it) }
        assertEquals(setOf("Holidays", "Family card"), await(management.allStoredPaymentCards) { cards -> cards.any { it.label == "Holidays" } }.map { it.label }.toSet())

        management.deletePaymentCard(work)
        // After the deletion, both the local list and the server's card collection hold only the
        // other card.
        assertEquals(listOf("Family card"), await(management.allStoredPaymentCards) { it.size == 1 }.map { it.label })
        assertEquals(1, server.collection("cards").size)
    }
}

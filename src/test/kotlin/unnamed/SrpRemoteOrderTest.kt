/*
 * Drives the PIN protocol through a Retrofit client that uses Moshi and RxJava2 adapters, built
 * over the app's endpoint interface against a BackendServer that is stopped after each test. enrol
 * turns a PIN into a salt and a verifier and posts them as an SRP_INITIATE action. order first
 * posts srp-sets with a fresh A to get the salt and B back, then builds a proof over the VIN and
 * the order text and posts the order itself. After every post, the vehicle's answers are fetched
 * as login-info notifications for the returned resource id. status() then picks one action type's
 * outcome from those answers.
 */
package unnamed

import backend.BackendServer
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renault.glue.kamareon.RemoteServiceType
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.srp.SrpAttributes
import renault.glue.kamareon.models.srp.SrpInitiateAttributes
import renault.glue.kamareon.models.srp.SrpLoginInfo
import renault.glue.kamareon.network.remoteservices.RxWiredKamereonEndpointInterface
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The remote-control PIN as the app's SRP module (SrpApiImpl) enrols it and proves it for an
 * order, sent through the app's wired endpoint interface to the vehicle server's stand-in, which
 * checks each proof against the enrolled verifier.
 */
@RunWith(RobolectricTestRunner::class)
class SrpRemoteOrderTest {

    private val server = BackendServer.start(0)
    private val api = Retrofit.Builder().baseUrl(server.url)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(RxWiredKamereonEndpointInterface::class.java)
    private val srp: SrpApi = SrpApiImpl()
    private val vin = "VF1AG000000000001"
    private val person = "person-1"

    @After
    fun stop() = server.stop()

    /**
     * The post returns a resource whose id keys the vehicle's notifications, which are fetched for
     * that id and person; blockingFirst waits for the first emission.
     */
    private fun notifications(resource: Kamereon2Resource<*>): List<SrpLoginInfo> =
        api.getSrpLoginInfo("key", "token", person, resource.data!!.id!!).blockingFirst()

    private fun enrol(pin: String): List<SrpLoginInfo> {
        // enroll gives the salt first and the verifier second, so only values derived from the PIN
        // are posted, never the PIN itself.
        val (salt, verifier) = srp.enroll(person, pin)
        val body = Kamereon2Resource.makeInstance(SrpInitiateAttributes(person, salt, verifier), RemoteServiceType.SRP_INITIATE.requestType)
        return notifications(api.postInitiateAction("key", "token", "acc", vin, RemoteServiceType.SRP_INITIATE.actionUrlTarget, "NL", body).blockingFirst())
    }

    /** srp-sets with a new A, then the order with the proof made from [pin]; the vehicle's answers. */
    private fun order(type: RemoteServiceType, pin: String, provenOrder: String = vin + type.order): List<SrpLoginInfo> {
        // The sets request carries only a fresh A and the person; the action, proof and target
        // slots stay null.
        val sets = Kamereon2Resource.makeInstance(SrpAttributes(srp.genA(), null, person, null, null), RemoteServiceType.SRP_SETS.requestType)
        // single fails unless exactly one SRP_SALT_REQUEST answer comes back, and that answer's
        // salt and B feed the proof.
        val login = notifications(api.postAction("key", "token", "acc", vin, RemoteServiceType.SRP_SETS.actionUrlTarget, "NL", sets).blockingFirst())
            .single { it.actionType == "SRP_SALT_REQUEST" }.srpResponse!!
        // The proof covers provenOrder, which by default is the VIN followed by the order's text,
        // so passing another order's text gives a proof the server must refuse.
        val proof = srp.genProof(login.loginSalt!!, login.loginB!!, provenOrder, person, pin)
        // An empty target is sent as null rather than as an empty string.
        val body = Kamereon2Resource.makeInstance(SrpAttributes(null, type.action, null, proof, type.target.ifEmpty { null }), type.requestType)
        return notifications(api.postAction("key", "token", "acc", vin, type.actionUrlTarget, "NL", body).blockingFirst())
    }

    private fun lockStatus() = api.getLockStatus("key", "token", "acc", vin, "NL").blockingFirst().data!!.attributes!!.lockStatus

    /**
     * Null when no answer has the action type; an SRP status is taken before a command status.
     */
    private fun List<SrpLoginInfo>.status(actionType: String) =
        firstOrNull { it.actionType == actionType }?.let { it.srpResponse?.status ?: it.commandResponse?.status }

    @Test
    fun unlockWithTheEnrolledPinIsCarriedOut() {
        assertEquals("OK", enrol("1234").status("PIN_CODE_ACK"))
        val answers = order(RemoteServiceType.UNLOCK, "1234")
        assertEquals("OK", answers.status("PIN_CODE_ACK"))
        assertEquals("COMPLETED", answers.status("COMMAND_RESPONSE"))
        assertEquals("unlocked", lockStatus())
    }

    @Test
    fun aWrongPinOrAProofForAnotherOrderIsRejected() {
        enrol("1234")
        val wrongPin = order(RemoteServiceType.UNLOCK, "4321")
        assertEquals("KO", wrongPin.status("PIN_CODE_ACK"))
        // A rejected PIN leaves no COMMAND_RESPONSE at all, rather than a failed one.
        assertNull(wrongPin.status("COMMAND_RESPONSE"))
        // A proof is bound to its VIN and order: a lock proof does not carry out an unlock.
        assertEquals("KO", order(RemoteServiceType.UNLOCK, "1234", vin + RemoteServiceType.LOCK.order).status("PIN_CODE_ACK"))
        // Neither rejected unlock changed the car's lock state.
        assertEquals("locked", lockStatus())
    }

    @Test
    fun eachEnrolmentHasItsOwnSaltAndEachLoginItsOwnA() {
        val first = srp.enroll(person, "1234")
        val second = srp.enroll(person, "1234")
        // Two enrolments of the same PIN for the same person differ in both salt and verifier, and
        // two A values differ too, so each is drawn afresh.
        assertNotEquals(first[0], second[0])
        assertNotEquals(first[1], second[1])
        assertNotEquals(srp.genA(), srp.genA())
        // No order can be sent before a PIN is set for the car.
        assertEquals("KO", notifications(api.postAction("key", "token", "acc", vin, "srp-sets", "NL",
            Kamereon2Resource.makeInstance(SrpAttributes(srp.genA(), null, person, null, null), "SrpSets"))
            .blockingFirst()).status("SRP_SALT_REQUEST"))
    }
}

package unnamed

import com.accenture.myrenault.features.initpin.RemoteOrderStep
import com.pelderio.network.lp.PollStatus
import com.pelderio.network.lp.facades.PollingService
import com.pelderio.shared.errorhandling.remoteservice.EmptyPinCodeException
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renault.glue.kamareon.RemoteServiceType
import renault.glue.kamareon.models.srp.CommandResponse
import renault.glue.kamareon.models.srp.SrpLoginInfo
import renault.glue.kamareon.models.srp.SrpResponse

/**
 * Remote orders through the view model the PIN screens share (RemoteOrderViewModel), over the
 * app's remote-service repository and SRP module, against the vehicle server's stand-in: the PIN
 * set, an order confirmed with it, lock, horn and lights.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteOrderTest {

    private val rig = ChargeRig()
    private val vin = ChargeRig.VIN
    private val person = "person-1"
    private val viewModel = RemoteOrderViewModel().apply {
        pollingService = PollingService()
        kamereonRepository = rig.remoteServiceRepository
        prefs = rig.prefs
        remoteServiceErrorConverter = ThrowableErrorConverter()
    }
    /**
     * Observing forever from construction means no published step is lost while the tests wait on
     * other things.
     */
    private val steps = mutableListOf<Resource<RemoteOrderStep>>().also { steps ->
        viewModel.remoteOrderStatus.observeForever { steps.add(it) }
    }

    @After
    fun close() = rig.close()

    private fun setPin(pin: String): PollStatus? {
        viewModel.initPincode(pin, vin, person)
        // Waits until the PIN result has left LOADING, then returns the final poll status from the
        // data, which is COMPLETED when the car accepted the PIN.
        rig.await { viewModel.initPinCodeResult.value?.status?.let { it != Status.LOADING } == true }
        return viewModel.initPinCodeResult.value!!.data
    }

    /** Sends the order with [pin] and waits for its outcome: the last step or the error. */
    private fun order(type: RemoteServiceType, pin: String?): Resource<RemoteOrderStep> {
        steps.clear()
        viewModel.sendRemoteOrder(vin, person, type, pin)
        // The wait ends on the first error or once the vehicle's acknowledgement step appears, so
        // the last recorded step is the outcome.
        rig.await { steps.any { it.status == Status.ERROR || it.data == RemoteOrderStep.VEHICLE_ACK_DONE } }
        return steps.last()
    }

    private fun lockStatus() = rig.remoteServiceRepository.getLockStatus(vin).blockingFirst().data!!.attributes!!.lockStatus

    private fun ordersCarriedOut() = rig.server.collection("remote-orders").values
        .map { JsonParser().parse(it as String).asJsonObject }
        .filter { it.get("status").asString == "COMPLETED" }.map { it.get("order").asString }

    @Test
    fun theConfirmedPinCarriesOutTheUnlockStepByStep() {
        assertEquals(PollStatus.COMPLETED, setPin("1234"))
        val last = order(RemoteServiceType.UNLOCK, "1234")
        assertEquals(Status.SUCCESS, last.status)
        // The steps the screen shows come in their order (LiveData may merge two close ones).
        val shown = steps.mapNotNull { it.data }
        // sorted orders the steps by their natural order, so equality means no step came back
        // after a later one.
        assertEquals(shown.sorted(), shown)
        assertEquals(RemoteOrderStep.VEHICLE_ACK_DONE, shown.last())
        assertEquals("unlocked", lockStatus())
    }

    @Test
    fun aLockOrderLeavesTheCarLocked() {
        setPin("2580")
        // Unlocking first means the lock order changes the state, so finding locked afterwards
        // comes from the order itself.
        order(RemoteServiceType.UNLOCK, "2580")
        assertEquals(RemoteOrderStep.VEHICLE_ACK_DONE, order(RemoteServiceType.LOCK, "2580").data)
        assertEquals("locked", lockStatus())
    }

    @Test
    fun hornAndLightsAreOrderedOnce() {
        setPin("1234")
        assertEquals(RemoteOrderStep.VEHICLE_ACK_DONE, order(RemoteServiceType.HORNLIGHT, "1234").data)
        // One confirmed PIN, one order: the finished polls do not send it again.
        Thread.sleep(300)
        assertEquals(listOf(RemoteServiceType.HORNLIGHT.order), ordersCarriedOut())
        assertEquals(1, rig.server.collection("remote-orders").size)
    }

    @Test
    fun aWrongOrMissingPinCarriesOutNothing() {
        setPin("1234")
        // A PIN other than the one set is refused.
        assertEquals(Status.ERROR, order(RemoteServiceType.UNLOCK, "4321").status)
        val missing = order(RemoteServiceType.UNLOCK, "")
        assertEquals(Status.ERROR, missing.status)
        assertTrue(missing.throwable is EmptyPinCodeException)
        assertEquals(emptyList<String>(), ordersCarriedOut())
        assertEquals("locked", lockStatus())
    }

    @Test
    fun pollsEndOnlyOnTheVehiclesFinalAnswer() {
        fun ack(status: String) = SrpLoginInfo("PIN_CODE_ACK", srpResponse = SrpResponse(status = status))
        fun command(status: String) = SrpLoginInfo("COMMAND_RESPONSE", commandResponse = CommandResponse(status))
        // An OK acknowledgement alone leaves the poll pending; only a completed command response
        // ends it with COMPLETED. A KO acknowledgement or a canceled command ends it as REJECTED.
        assertEquals(PollStatus.PENDING, viewModel.handleRemoteAcknowledgementPolling(listOf(ack("OK"))))
        assertEquals(PollStatus.COMPLETED, viewModel.handleRemoteAcknowledgementPolling(listOf(ack("OK"), command("COMPLETED"))))
        assertEquals(PollStatus.REJECTED, viewModel.handleRemoteAcknowledgementPolling(listOf(ack("KO"))))
        assertEquals(PollStatus.REJECTED, viewModel.handleRemoteAcknowledgementPolling(listOf(command("CANCELED"))))
        // A salt without B is a refusal, no salt answer yet is still pending.
        assertEquals(PollStatus.REJECTED, viewModel.handleSaltAndBPolling(listOf(SrpLoginInfo("SRP_SALT_REQUEST", srpResponse = SrpResponse("", "0a0b", "OK")))))
        assertEquals(PollStatus.PENDING, viewModel.handleSaltAndBPolling(emptyList()))
        // The PIN is set when the car says PIN_CODE_ACK OK; its status alone is not the answer.
        assertEquals(PollStatus.PENDING, viewModel.handleInitPinCode(listOf(SrpLoginInfo("PIN_CODE_STATUS", srpResponse = SrpResponse(status = "OK")))))
        assertEquals(PollStatus.REJECTED, viewModel.handleInitPinCode(listOf(ack("KO"))))
    }
}

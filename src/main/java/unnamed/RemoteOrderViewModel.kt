/*
 * Runs pin-code setup and remote vehicle orders by posting a request through the repository, then
 * polling SRP login info for the returned transaction id. Each public entry point builds an
 * Observable chain that ends in a LiveData. The chain's send helper calls startPolling with a
 * handler that maps each polled list to a PollStatus. All subscriptions share one
 * CompositeDisposable, which is cleared in onCleared. startPolling also publishes every
 * transaction id it polls. The lateinit dependencies must be assigned before any request method
 * runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.accenture.myrenault.features.initpin.RemoteOrderStep
import com.pelderio.network.lp.LPResponse
import com.pelderio.network.lp.PollStatus
import com.pelderio.network.lp.facades.PollingService
import com.pelderio.shared.errorhandling.remoteservice.EmptyPinCodeException
import com.pelderio.shared.errorhandling.remoteservice.EmptyTransactionIdException
import com.pelderio.shared.errorhandling.remoteservice.NoSaltOrBInfoException
import com.pelderio.shared.errorhandling.remoteservice.VehicleAckException
import com.pelderio.shared.facades.Resource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import renault.glue.kamareon.RemoteServiceType
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.srp.SrpLoginInfo

class RemoteOrderViewModel : ViewModel() {
    lateinit var pollingService: PollingService
    lateinit var kamereonRepository: RemoteServiceRepository
    lateinit var prefs: PreferencesManager
    lateinit var remoteServiceErrorConverter: ThrowableErrorConverter<RemoteOrderStep>

    /**
     * Holds every subscription started here so that onCleared can dispose of them together.
     */
    private val disposables = CompositeDisposable()

    val initPinCodeResult = MutableLiveData<Resource<PollStatus>>()
    val initPinCodeDoneResult = MutableLiveData<Resource<PollStatus>>()
    /**
     * Updated each time polling starts, so during sendRemoteOrder it first holds the salt-request
     * id and later the order id.
     */
    val pinCodeTransactionId = MutableLiveData<String>()
    var pinCodeLiveData = MutableLiveData<String>()
    val remoteOrderStatus = MutableLiveData<Resource<RemoteOrderStep>>()

    /**
     * Returns data.id. If data or id is null it throws, and inside a flatMap that ends the stream
     * with an error.
     */
    @Throws(EmptyTransactionIdException::class)
    fun extractTransactionId(resource: Kamereon2Resource<*>): String =
        resource.data?.id ?: throw EmptyTransactionIdException("Could not retrieve transaction Id")

    /**
     * subscribeOn(io) moves the upstream work onto IO threads, and observeOn(main) delivers the
     * result to initPinCodeResult on the main thread.
     */
    fun initPincode(pinCode: String, currentVin: String, personId: String) {
        disposables.add(
            sendInitPinCode(pinCode, currentVin, personId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(ResourceObserver(initPinCodeResult))
        )
    }

    fun checkInitPinCodeDone(transactionId: String) {
        disposables.add(
            sendCheckInitPinCodeDone(transactionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(ResourceObserver(initPinCodeDoneResult))
        )
    }

    private fun sendCheckInitPinCodeDone(transactionId: String): Observable<PollStatus> {
        return startPolling(transactionId, this::handleInitPinCodeDonePolling).map { it.status }
    }

    /**
     * Scans the entries in order and returns on the first PIN_CODE_STATUS entry whose status is OK
     * or KO. For example, [PIN_CODE_STATUS/KO, PIN_CODE_STATUS/OK] gives REJECTED. An empty list
     * or any other status gives PENDING.
     */
    fun handleInitPinCodeDonePolling(srpInfoList: List<SrpLoginInfo>): PollStatus {
        srpInfoList.forEach {
            when {
                it.actionType == "PIN_CODE_STATUS" && it.srpResponse?.status == "OK"
                -> return PollStatus.COMPLETED
                it.actionType == "PIN_CODE_STATUS" && it.srpResponse?.status == "KO"
                -> return PollStatus.REJECTED
            }
        }
        return PollStatus.PENDING
    }

    /**
     *  Sends a remote order request for the given service type
     *  @param [currentVin] Current user vin
     *  @param [personId] Current user personId
     *  @param [requestType] Remote order type to send to the API
     *  @param [pinCode] Pin code to send to the API
     */
    fun sendRemoteOrder(
        currentVin: String,
        personId: String,
        requestType: RemoteServiceType,
        pinCode: String?
    ) {
        // A null or empty pin stops here before any network call. The error is set with setValue,
        // so this must be called on the main thread.
        if (pinCode.isNullOrEmpty()) {
            remoteOrderStatus.value = Resource.error(
                EmptyPinCodeException("Could not retrieve pin code, it has not been set in the viewModel")
            )
            return
        }
        // Chain: SRP set request, poll for salt and B, send the order with them, poll for the
        // acknowledgement, then map the final status.
        val flowDisposable = kamereonRepository.postSrpSets(currentVin, personId)
            .flatMap { startPolling(extractTransactionId(it), this::handleSaltAndBPolling) }
            .filter { it.status != PollStatus.PENDING }
            .flatMap {
                val (loginSalt, loginB) = extractSaltAndB(it)
                // postValue is used because this step runs off the main thread.
                remoteOrderStatus.postValue(Resource.success(RemoteOrderStep.VEHICLE_AWAKENING_DONE))
                kamereonRepository.postRemoteServiceOrder(
                    loginSalt = loginSalt,
                    loginB = loginB,
                    vin = currentVin,
                    personId = personId,
                    pinCode = pinCode,
                    requestType = requestType
                )
            }
            .flatMap {
                remoteOrderStatus.postValue(Resource.success(RemoteOrderStep.SEND_ORDER_DONE))
                startPolling(extractTransactionId(it), this::handleRemoteAcknowledgementPolling)
            }
            .filter { it.status != PollStatus.PENDING }
            .map {
                // Only COMPLETED maps to VEHICLE_ACK_DONE. Any other status ends the stream with
                // VehicleAckException, which goes to ResourceObserver2 together with the error
                // converter.
                when (it.status) {
                    PollStatus.COMPLETED -> RemoteOrderStep.VEHICLE_ACK_DONE
                    else -> throw VehicleAckException("Error while trying to get the vehicle acknowledgement")
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(
                ResourceObserver2(
                    remoteOrderStatus,
                    remoteServiceErrorConverter
                )
            )
        // Stored so that clearing the view model disposes this whole chain.
        disposables.add(flowDisposable)
    }

    private fun sendInitPinCode(
        pinCode: String,
        currentVin: String,
        personId: String
    ): Observable<PollStatus> {
        // The repository takes the vin before the pin, unlike this method's own parameter order.
        return kamereonRepository.postSrpInitiates(currentVin, pinCode, personId)
            .flatMap { startPolling(extractTransactionId(it), this::handleInitPinCode) }
            .map { it.status }
    }

    /**
     * Same first-match rule as handleInitPinCodeDonePolling, but for PIN_CODE_ACK entries.
     */
    fun handleInitPinCode(srpInfoList: List<SrpLoginInfo>): PollStatus {
        srpInfoList.forEach {
            when {
                it.actionType == "PIN_CODE_ACK" && it.srpResponse?.status == "OK"
                -> return PollStatus.COMPLETED
                it.actionType == "PIN_CODE_ACK" && it.srpResponse?.status == "KO"
                -> return PollStatus.REJECTED
            }
        }
        return PollStatus.PENDING
    }

    /**
     * Only the first SRP_SALT_REQUEST entry counts. It gives COMPLETED when both loginB and
     * loginSalt are non-empty, and REJECTED otherwise (for example, an empty salt with a B
     * present). With no such entry the result is PENDING.
     */
    fun handleSaltAndBPolling(srpInfoList: List<SrpLoginInfo>): PollStatus {
        srpInfoList.filter {
            it.actionType == "SRP_SALT_REQUEST"
        }.firstOrNull()?.let { srpInfo ->
            return when {
                srpInfo.srpResponse?.loginB?.isNotEmpty() == true &&
                        srpInfo.srpResponse?.loginSalt?.isNotEmpty() == true ->
                    PollStatus.COMPLETED
                else -> PollStatus.REJECTED
            }
        }
        return PollStatus.PENDING
    }

    @Throws(NoSaltOrBInfoException::class)
    fun extractSaltAndB(response: LPResponse<List<SrpLoginInfo>>): Pair<String, String> {
        // Checks every SRP_SALT_REQUEST entry and returns the first one that has both values. Null
        // data, or no entry with both values, throws.
        response.data?.forEach { srpInfo ->
            if (srpInfo.actionType == "SRP_SALT_REQUEST") {
                val loginSalt = srpInfo.srpResponse?.loginSalt
                val loginB = srpInfo.srpResponse?.loginB
                if (loginSalt?.isNotEmpty() == true && loginB?.isNotEmpty() == true) {
                    return Pair(loginSalt, loginB)
                }
            }
        }
        throw NoSaltOrBInfoException("Error while retrieving the Salt or B during the polling")
    }

    /**
     * The flags persist across entries, and rejection is checked before completion within each
     * entry. For example, [COMMAND_RESPONSE/COMPLETED, PIN_CODE_ACK/KO] returns COMPLETED at the
     * first entry.
     */
    fun handleRemoteAcknowledgementPolling(srpInfoList: List<SrpLoginInfo>): PollStatus {
        var statusOk = false
        var rejected = false
        srpInfoList.forEach {
            handleSrpPincodeAckResponse(it) { rejected = true }
            handleActionCommandResponse(
                it,
                onCompleted = { statusOk = true },
                onRejected = { rejected = true })
            if (rejected) return PollStatus.REJECTED
            if (statusOk) return PollStatus.COMPLETED
        }
        return PollStatus.PENDING
    }

    private fun handleActionCommandResponse(
        srpLoginInfo: SrpLoginInfo,
        onCompleted: () -> Unit,
        onRejected: () -> Unit
    ) {
        // CANCELED counts as a rejection. Any other command status, or a missing one, leaves both
        // flags untouched.
        when (srpLoginInfo.actionType) {
            "COMMAND_RESPONSE" -> when (srpLoginInfo.commandResponse?.status) {
                "COMPLETED" -> onCompleted()
                "REJECTED", "CANCELED" -> onRejected()
            }
        }
    }

    /**
     * Only KO triggers a callback. OK does nothing, because here completion comes from
     * COMMAND_RESPONSE.
     */
    private fun handleSrpPincodeAckResponse(srpLoginInfo: SrpLoginInfo, onRejected: () -> Unit) {
        if (srpLoginInfo.actionType == "PIN_CODE_ACK") {
            when (srpLoginInfo.srpResponse?.status) {
                "KO" -> onRejected()
            }
        }
    }

    /**
     * Every poll source gets its work on IO and its results on the main thread.
     */
    private fun getSrpLoginInfo(notifId: String): Observable<List<SrpLoginInfo>> {
        return kamereonRepository.getSrpLoginInfo(notifId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Publishes the transaction id first, then hands the source and the status-mapping function to
     * the polling service.
     */
    @Throws(NullPointerException::class)
    fun startPolling(
        notifId: String,
        infoToStatus: (List<SrpLoginInfo>) -> PollStatus
    ): Observable<LPResponse<List<SrpLoginInfo>>> {
        pinCodeTransactionId.postValue(notifId)
        // The first two polling parameters keep their default values
        return pollingService.start(source = getSrpLoginInfo(notifId), lambda = infoToStatus)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes all active subscriptions; the CompositeDisposable itself stays usable
        // afterwards.
        disposables.clear()
    }

    companion object
}

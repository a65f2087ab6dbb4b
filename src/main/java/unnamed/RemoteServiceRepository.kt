/*
 * Collects a vehicle's remote data reads and remote commands into one class keyed by vin. Battery,
 * HVAC, location and schedule reads create a new fetcher for each call, built over the remote API
 * and a local DAO, and the refresh flag decides whether to go back to the server. Command methods
 * first run an SRP step from srpModuleApi inside Observable.fromCallable, then wrap its output in
 * a Kamereon2Resource and post it. The lateinit cache and DAO fields must be assigned before any
 * method that reads them is called.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.pelderio.network.lp.LPResponse
import com.pelderio.network.lp.PollStatus
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import okhttp3.Cache
import renault.glue.kamareon.RemoteServiceType
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.hvac.phase2.HvacSchedule
import renault.glue.kamareon.models.lockunlock.LockStatus
import renault.glue.kamareon.models.srp.SendToCarAttributes
import renault.glue.kamareon.models.srp.SendToCarDestination
import renault.glue.kamareon.models.srp.SrpAttributes
import renault.glue.kamareon.models.srp.SrpInitiateAttributes
import renault.glue.kamareon.models.srp.SrpLoginInfo

class RemoteServiceRepository(
    private val kamereon2Api: Kamereon2Api,
    private val srpModuleApi: SrpApi,
    private val srpService: SrpService,
    ) {
    /**
     * Only deleteFromCache reads this, so it must be set before a lock status read with refresh.
     */
    lateinit var cache: Cache

    lateinit var preferencesManager: PreferencesManager

    lateinit var chargeDayDao: ChargeDayDao

    lateinit var chargeModeDao: ChargeModeDao

    lateinit var batteryStatusDao: BatteryStatusDao

    lateinit var carLocationDao: CarLocationDao

    lateinit var hvacScheduleDao: HvacScheduleDao

    lateinit var hvacStatusDao: HvacStatusDao

    fun getBatteryStatus(vin: String, refresh: Boolean = false): Single<BatteryStatusEntity> {
        return BatteryStatusRepository(vin, kamereon2Api, batteryStatusDao).getDataAsEntity(refresh)
    }
    fun getLockStatus(vin: String, refresh: Boolean = false): Observable<Kamereon2Resource<LockStatus>> {
        // With refresh, this vin's lock-status cache entries are dropped before the request is
        // built, and the request then runs on the io scheduler.
        if (refresh) {
            clearLockStatus(vin)
        }
        return kamereon2Api.getLockStatus(vin).subscribeOn(Schedulers.io())
    }
    fun getHvacStatus(vin: String, refresh: Boolean): Single<HvacStatusEntity> {
        return HvacStatusFetcher(vin, hvacStatusDao, kamereon2Api).getDataAsEntity(refresh)
    }


    fun clearLockStatus(vin: String) {
        deleteFromCache(vin, "lock-status")
    }


    fun postSrpInitiates(
        vin: String,
        pincode: String,
        personId: String
    ): Observable<Kamereon2Resource<SrpInitiateAttributes>> {
        // enroll runs only when the stream is subscribed, and any exception it throws reaches the
        // subscriber as onError instead of leaving this method.
        return Observable.fromCallable {
            srpModuleApi.enroll(
                personId,
                pincode
            )
        }
            .flatMap(
                {
                    // The first two elements of the enroll result are used as they stand, and a
                    // shorter array throws inside flatMap, which ends the stream with an error.
                    val srpAttributes = SrpInitiateAttributes(
                        personId,
                        it[0],
                        it[1]
                    )
                    val srpInitiates = Kamereon2Resource.makeInstance(
                        srpAttributes,
                        RemoteServiceType.SRP_INITIATE.requestType
                    )
                    // Because delayErrors is false, the first error from either the SRP step or
                    // this post ends the stream at once.
                    kamereon2Api.postInitiateAction(
                        vin,
                        RemoteServiceType.SRP_INITIATE.actionUrlTarget,
                        srpInitiates
                    )
                },
                false
            )
    }

    fun postSrpSets(vin: String, personId: String): Observable<Kamereon2Resource<SrpAttributes>> {
        // genA also runs on subscription, and its value is the only SRP field set for this
        // request, while action, proof and target stay null.
        return Observable.fromCallable {
            srpModuleApi.genA()
        }
            .flatMap(
                {
                    val srpAttributes = SrpAttributes(
                        it,
                        null,
                        personId,
                        null,
                        null
                    )

                    val srpSets = Kamereon2Resource.makeInstance(
                        srpAttributes,
                        RemoteServiceType.SRP_SETS.requestType
                    )

                    kamereon2Api.postAction(vin, RemoteServiceType.SRP_SETS.actionUrlTarget, srpSets)
                },
                false
            )
    }

    fun postRemoteServiceOrder(
        loginSalt: String,
        loginB: String,
        vin: String,
        personId: String,
        pinCode: String,
        requestType: RemoteServiceType
    ): Observable<Kamereon2Resource<SrpAttributes>> {
        return Observable.fromCallable {
            // The proof covers vin followed directly by requestType.order, so vin "V1" with order
            // "X" passes "V1X".
            srpModuleApi.genProof(
                loginSalt,
                loginB,
                vin + requestType.order,
                personId,
                pinCode
            )
        }
            .flatMap({
                // An empty target is sent as null, so only a non-empty target appears in the
                // attributes.
                val srpAttributes = if (requestType.target == "") SrpAttributes(
                    null,
                    requestType.action,
                    null,
                    it,
                    null
                )
                else SrpAttributes(
                    null,
                    requestType.action,
                    null,
                    it,
                    requestType.target
                )
                // One RemoteServiceType value supplies the action, target, request type and URL
                // target, so it alone chooses the command that is posted.
                val srpChargeStart = Kamereon2Resource.makeInstance(srpAttributes, requestType.requestType)
                kamereon2Api.postAction(vin, requestType.actionUrlTarget, srpChargeStart)
            }, false)
    }

    fun getSrpLoginInfo(notificationId: String): Observable<List<SrpLoginInfo>> {
        return kamereon2Api.getSrpLoginInfo(notificationId)
    }

    fun getCarLocation(vin: String, refresh: Boolean = false): Single<CarLocationEntity> {
        return CarLocationFetcher(vin, kamereon2Api, carLocationDao).getDataAsEntity(refresh)
    }

    /**
     * Kotlin resolves a call with one argument to this overload rather than the defaulted one
     * above, and this overload calls that one with refresh false.
     */
    fun getCarLocation(vin: String): Single<CarLocationEntity> {
        return getCarLocation(vin, false)
    }

    fun postSendToCarDestination(vin: String, name: String?, address: String?, lng: LatLng?, city: String?): Single<Kamereon2Resource<SendToCarAttributes>> {
        val sendToCarDestinations: MutableList<SendToCarDestination> =  ArrayList<SendToCarDestination>()
        // Latitude and longitude both come from lng and are null when lng is null. The list sent
        // holds this one destination.
        val sendToCarDestination = SendToCarDestination(
            0,
            name,
            lng?.latitude,
            lng?.longitude,
            address,
            0,
            0,
            0,
            0,
            city
        )
        sendToCarDestinations.add(sendToCarDestination)

        val sendToCarAttributes = SendToCarAttributes(
            sendToCarDestinations,
            false
        )
        val sendToCarDestinationRequest = Kamereon2Resource.makeInstance(
            sendToCarAttributes,
            "SendNavigation"
        )

        return kamereon2Api.postSendToCarDestination(vin, sendToCarDestinationRequest)
    }

    companion object {
    }

    fun deleteFromCache(vin: String, entry: String) {
        cache.deleteEntry { it.contains(vin) && it.contains(entry) }
    }

    // HVAC Phase 2
    fun getHvacSchedulePhase2(vin: String, refresh: Boolean = false): Single<List<HvacScheduleEntity>> = HvacScheduleRepository(vin, hvacScheduleDao, kamereon2Api, refresh).getData()

    /**
     * The post returns a resource whose id is polled, and a missing id fails the stream with
     * IllegalArgumentException. PENDING poll results are dropped, and each later result is checked
     * by handleHvacScheduleLpResponse.
     */
    fun postHvacSchedulePhase2(vin: String, scheduleEntities: List<HvacScheduleEntity>): Observable<List<HvacScheduleEntity>> {
        return kamereon2Api.postHvacSchedulePhase2(vin, HvacSchedule(scheduleEntities.map { it.toDTO() }))
            .toObservable()
            .flatMap({ resource ->
                srpService.pollSchedule(
                    resource.data?.id ?: throw IllegalArgumentException("Notification id is null")
                )
            },
                false)
            .filter(LpNotPendingFilter)
            .map {
                handleHvacScheduleLpResponse(vin, scheduleEntities, it)
            }
    }

    private fun handleHvacScheduleLpResponse(
        vin: String,
        scheduleEntities: List<HvacScheduleEntity>,
        it: LPResponse<List<SrpLoginInfo>>
    ): List<HvacScheduleEntity> {
        // Any status other than COMPLETED fails the stream, and nothing is written locally in that
        // case.
        if (it.status != PollStatus.COMPLETED) {
            throw IllegalArgumentException("Polling response ${it}.status")
        } else {
            // Deleting before inserting makes the stored schedules for this vin match the posted
            // list, with no rows left over from an earlier save.
            hvacScheduleDao.deleteScheduleByVin(vin)
            hvacScheduleDao.insertAll(scheduleEntities)
        }
        return scheduleEntities
    }

    // Predicate to filter LP while at PENDING state.
    private object LpNotPendingFilter: Predicate<LPResponse<List<SrpLoginInfo>>> {
        /**
         * Returning false for PENDING keeps in-progress poll results away from the map step, which
         * would treat them as failures.
         */
        override fun test(it: LPResponse<List<SrpLoginInfo>>): Boolean {
            return it.status != PollStatus.PENDING
        }
    }

}

/*
 * Serves charging data for a vehicle identified by its vin, mostly by building a new repository
 * object on each call around a DAO and chargeService and returning its Single. Those DAOs and the
 * preferences manager are lateinit fields, so they must be assigned before the getters that use
 * them run. Posting a phase 2 schedule sends it through chargeService, polls srpService with the
 * id from the response, skips pending poll results, and replaces the locally stored schedules only
 * once the poll reports completion.
 */
package unnamed

import com.pelderio.network.lp.LPResponse
import com.pelderio.network.lp.PollStatus
import com.pelderio.shared.facades.Resource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Predicate
import renault.glue.kamareon.charge.data.models.BatteryInhibitor
import renault.glue.kamareon.models.battery.phase2.ChargeSchedule
import renault.glue.kamareon.models.srp.SrpLoginInfo

class ChargeDataRepository(val chargeService: ChargeService, val srpService: SrpService) {
    fun postCharge(postChargeRequest: PostChargeRequest): Observable<PostChargeResponse> =
        chargeService.postCharge(postChargeRequest)

    /**
     * A fresh repository is built per call, so nothing from one call is kept in this class for the
     * next.
     */
    fun getChargeMode(vin: String, bypassCache: Boolean = false): Single<ChargeModeEntity> =
        ChargeModeRepository(vin, chargeModeDao, chargeService).getDataAsEntity(bypassCache)

    fun getChargeSchedule(vin: String, bypassCache: Boolean = false): Single<List<ChargeDayEntity>> =
        ChargeDayRepository(vin, chargeDayDao, chargeService, bypassCache).getData()

    fun getChargeSummaryHistory(
        vin: String,
        start: String,
        end: String,
    ): Single<Resource<List<ChargeSummaryEntity>>> =
        ChargeSummaryRepository(
            vin,
            start,
            end,
            chargeSummaryDao,
            preferencesManager,
            chargeService
        ).asSingle()

    fun getChargeDetailHistory(
        vin: String,
        chargeSummary: ChargeSummaryEntity,
        start: String,
        end: String,
    ): Single<Resource<List<ChargeEntity>>> = ChargeDetailRepository(
        vin,
        chargeSummary,
        start,
        end,
        chargeDao,
        chargeService
    ).asSingle()

    fun getChargeSchedulePhase2(vin: String, bypassCache: Boolean = false): Single<List<ChargeScheduleEntity>> =
        ChargeScheduleRepository(vin, chargeScheduleDao, chargeService, bypassCache).getData()

    fun postChargeSchedulePhase2(
        vin: String,
        entities: List<ChargeScheduleEntity>
    ): Observable<List<ChargeScheduleEntity>> {
        // The false argument to flatMap means errors are not delayed, so one failure ends the
        // stream at once.
        val schedulePoll = ChargeSchedule(schedules = entities.map { s -> s.toDTO() })
            .let { s ->
                chargeService.postChargeSchedulePhase2(vin, s)
                    .toObservable()
                    .flatMap({ chargeScheduleResponse ->
                        val id = chargeScheduleResponse.data?.id
                        // A missing id throws inside flatMap, which reaches the subscriber as
                        // onError rather than starting a poll.
                        if (id != null) {
                            srpService.pollSchedule(id)
                        } else
                            throw IllegalArgumentException("Notification id is null")
                    }, false)
            }

        // Each non-pending poll response yields either the posted entities, when the status is
        // COMPLETED, or an error for any other status.
        return schedulePoll
            .filter(NotPendingFilter.instance)
            .map { lpResponse: LPResponse<List<SrpLoginInfo>> ->
                if (lpResponse.status == PollStatus.COMPLETED) {
                    // Deleting before inserting leaves the vin holding only the newly posted
                    // schedules, with no stale rows from earlier posts.
                    chargeScheduleDao.deleteScheduleByVin(vin)
                    chargeScheduleDao.insertAll(entities)
                    entities
                } else
                    throw IllegalArgumentException("Polling response ${lpResponse}.status")
            }
    }

    fun getBatteryInhibitorStatus(vin: String, bypassCache: Boolean): Single<BatteryInhibitor> =
        BatteryInhibitorRepository2(vin, batteryInhibitorDao, chargeService).getDataAsEntity(bypassCache)

    // Lets through only poll responses that are no longer pending
    private class NotPendingFilter : Predicate<LPResponse<List<SrpLoginInfo>>> {
        override fun test(lpResponse: LPResponse<List<SrpLoginInfo>>): Boolean =
            lpResponse.status != PollStatus.PENDING

        companion object {
            /**
             * The filter holds no state, so one shared instance is reused by every post.
             */
            val instance = NotPendingFilter()
        }
    }

    /**
     * Touching any of these before assignment throws UninitializedPropertyAccessException, so
     * callers must set them after construction.
     */
    lateinit var preferencesManager: PreferencesManager
    lateinit var chargeDayDao: ChargeDayDao
    lateinit var chargeModeDao: ChargeModeDao
    lateinit var chargeSummaryDao: ChargeSummaryDao
    lateinit var chargeDao: ChargeDao
    lateinit var batteryInhibitorDao: BatteryInhibitorDao
    lateinit var chargeScheduleDao: ChargeScheduleDao

    companion object
}

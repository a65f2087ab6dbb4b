/*
 * Loads one vin's charge records between start and end through NetworkBoundResource2. loadFromDb
 * reads the DAO within the date bounds. shouldFetch compares the row count with chargeSummary's
 * total. createCall fetches the history, and saveCallResult stores each returned charge as a
 * ChargeEntity.
 */
package unnamed

import retrofit2.Response

import io.reactivex.Completable
import io.reactivex.Single
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.battery.ChargeDetailResponse

class ChargeDetailRepository(private val vin: String,
                             private val chargeSummary: ChargeSummaryEntity,
                             private val start: String,
                             private val end: String,
                             private val chargeDao: ChargeDao,
                             private val chargeService: ChargeService) : NetworkBoundResource2<List<ChargeEntity>, Kamereon2Resource<ChargeDetailResponse>>() {

    override fun saveCallResult(request: Kamereon2Resource<ChargeDetailResponse>): Completable =
            Completable.fromAction {
                // When the attributes or their charges list are null, nothing is inserted and the
                // Completable still completes.
                request.getAttributes()?.charges?.let {
                    chargeDao.insertAll(it.map { charge -> ChargeEntity.from(vin, charge) })
                }
            }

    override fun shouldFetch(data: List<ChargeEntity>): Boolean {
        // A null or zero total never fetches. With a total of 12, ten cached rows fetch and twelve
        // rows do not.
        return if ((chargeSummary.totalChargesNumber ?: 0) != 0) data.size != chargeSummary.totalChargesNumber
        else false
    }

    /**
     * Each emitted body is wrapped in a successful Retrofit Response.
     */
    override fun createCall() = chargeService.getChargeDetailHistory(vin, start, end).map {
        Response.success(it)
    }

    override fun loadFromDb(): Single<List<ChargeEntity>> {
        // If a date string does not parse as UTC yyyyMMdd, the bound becomes -1.
        val start = DateUtils3.getUtcCalendar(start, "yyyyMMdd")?.timeInMillis ?: -1L
        val end = DateUtils3.getUtcCalendar(end, "yyyyMMdd")?.timeInMillis ?: -1L
        return chargeDao.getChargeByVin(vin, start, end)
    }

    override fun initObject(): List<ChargeEntity> = emptyList()

}

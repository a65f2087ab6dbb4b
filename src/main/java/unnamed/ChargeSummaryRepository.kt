/*
 * Keeps state across the NetworkBoundResource2 steps. loadFromDb hands the cached rows to
 * chargeHistoryHelper, and shouldFetch sets currentMonth from the last cached row. createCall then
 * requests from currentMonth to end, so it depends on shouldFetch having run. saveCallResult gives
 * the response to the helper and inserts what the helper returns.
 */
package unnamed

import retrofit2.Response

import io.reactivex.Completable
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.battery.ChargeSummaryList

/**
 * This class identify what is the latest month available on local cache
 * and requests to the API to return the most recent charge summary records available.
* */
class ChargeSummaryRepository(private val vin: String,
                              private val start: String,
                              private val end: String,
                              private val chargeSummaryDao: ChargeSummaryDao,
                              preferencesManager: PreferencesManager,
                              private val chargeService: ChargeService) : NetworkBoundResource2<List<ChargeSummaryEntity>, Kamereon2Resource<ChargeSummaryList>>() {

    /**
     * Starts at start, and shouldFetch overwrites it.
     */
    private var currentMonth = start
    /**
     * Holds items between loadFromDb and saveCallResult.
     */
    private val chargeHistoryHelper = ChargeHistoryHelper(preferencesManager)

    override fun saveCallResult(request: Kamereon2Resource<ChargeSummaryList>): Completable =
            Completable.fromAction {
                request.getAttributes()?.chargeSummaries?.let {
                    chargeHistoryHelper.setItems(it.map { chargeSummary -> ChargeSummaryEntity.from(vin, chargeSummary) })
                }

                // Runs even when the response had no summaries, inserting whatever the helper
                // already holds.
                chargeSummaryDao.insertAll(chargeHistoryHelper.getChargeSummaries())
            }

    override fun shouldFetch(data: List<ChargeSummaryEntity>): Boolean {
        // An empty cache falls back to start. Otherwise the request resumes at the last cached
        // row's month.
        currentMonth = data.lastOrNull()?.month ?: start
        // Always true, so the network is queried on every load.
        return true
    }

    override fun createCall() = chargeService.getChargeSummaryHistory(vin, currentMonth, end).map {
        Response.success(it)
    }

    override fun loadFromDb() =
            chargeSummaryDao.getSummaryByVin(vin, start).doOnSuccess {
                chargeHistoryHelper.setItems(it)
            }

    override fun initObject(): List<ChargeSummaryEntity> = emptyList()

}

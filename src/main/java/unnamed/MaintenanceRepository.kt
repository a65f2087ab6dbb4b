/*
 * Serves upcoming maintenances, service history and contracts for a vehicle through a local cache
 * backed by the remote service. Each method builds an anonymous CacheRepository that supplies the
 * DAO reads, the DAO refresh, the server fetch and a rule for forcing a refetch. It turns the
 * result into an Observable. Writing to the DAOs happens only through these insertAllinDB hooks.
 * The vin given to each method keys both the DAO queries and the rows written.
 */
package unnamed

import com.pelderio.maintenancerepo.models.db.Contract
import com.pelderio.maintenancerepo.models.db.DynamicMaintenance
import com.pelderio.maintenancerepo.models.db.ServiceHistory
import com.pelderio.maintenancerepo.models.dto.DynamicMaintenanceDTO
import com.pelderio.maintenancerepo.models.dto.contactdto.ContractDto
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.util.Calendar

/**
 * The three DAOs are shared by every repository object the methods create, so refreshes from
 * different calls write to the same tables.
 */
class MaintenanceRepository(
    private val dynamicMaintenanceApiService: MaintenanceRepository2,
    val dynamicMaintenanceDao: DynamicMaintenanceDao,
    val serviceHistoryDao: ServiceHistoryDao,
    val contractDao: ContractDao
) {

    //Dynamic Maintenance
    fun getUpcomingMaintenances(
        vin: String,
        brand: String,
        maxDueDateInDays: Long?,
        maxDueMileageInKm: Long?,
        lastImportedReminderTimestamp: Long,
        pendingMaintenance: Boolean
    ): Observable<List<DynamicMaintenance>> =
        object : CacheRepository<DynamicMaintenance, DynamicMaintenance> {

            // Cached rows older than this age, in milliseconds, count as stale for the cache
            // logic.
            override val maxDelta = 86400000L  //One day in milliseconds

            override fun insertAllinDB(data: List<DynamicMaintenance>) =
                Timber.d("DynamicM() DynamicMaintenance insertAllInDB $data")
                    .let { dynamicMaintenanceDao.refresh(data) }

            override fun findAllFromDB() = dynamicMaintenanceDao.findAll(vin)

            // Today's date on the device clock is sent as "yyyy-MM-dd", so results depend on the
            // local date.
            override fun findAllFromServer(): Single<List<DynamicMaintenance>> =
                dynamicMaintenanceApiService.fetchDynamicMaintenance(
                    vin,
                    brand,
                    maxDueDateInDays,
                    maxDueMileageInKm,
                    DateUtils3.dateToString(Calendar.getInstance().time, "yyyy-MM-dd"),
                    pendingMaintenance
                ).map { maintenanceResponse ->
                    Timber.d("getBackedData() maintenanceResponse $maintenanceResponse")
                    val dueMaintenancesLists: MutableList<DynamicMaintenanceDTO> = mutableListOf()
                    // The server groups maintenances; the groups are flattened in order into one
                    // list before each DTO is converted with the vin attached.
                    maintenanceResponse.upcomingMaintenances.forEach { maintenancesGroup ->
                        dueMaintenancesLists.addAll(maintenancesGroup.maintenances)
                    }
                    dueMaintenancesLists.map { dynamicMaintenanceDto ->
                        dynamicMaintenanceDto.toMaintenance(vin)
                    }
                }

            // Refresh as soon as a reminder was imported after an item was cached
            override fun forceRefresh(data: List<DynamicMaintenance>): Boolean {
                // Example: with lastImportedReminderTimestamp 1000 and items cached at 900 and
                // 1200, the item at 900 is older, so a refetch is forced. An empty cache gives
                // false here.
                val shouldFetch = data.any { lastImportedReminderTimestamp > it.lastUpdateCacheInMilli }
                Timber.d("DynamicM() DynamicMaintenance shouldFetch = $shouldFetch for data = $data")
                return shouldFetch
            }

        }.getDataAsDto().toObservable()


    //Service History
    fun getServiceHistory(vin: String, brand: String) = object : CacheRepository<ServiceHistory, ServiceHistory> {

        override val maxDelta = 86400000L  //One day in milliseconds

        // The vin is stamped on every item before the refresh, because the server items are then
        // found again by findAll(vin).
        override fun insertAllinDB(data: List<ServiceHistory>) = data.also { it.forEach { serviceHistory -> serviceHistory.vin = vin } }
            .let {
                Timber.d("DynamicM() ServiceHistory insertAllInDB $data")
                serviceHistoryDao.refresh(data)
            }

        override fun findAllFromDB() = serviceHistoryDao.findAll(vin)

        override fun findAllFromServer(): Single<List<ServiceHistory>> = dynamicMaintenanceApiService.fetchServiceHistory(vin, brand).map { it.services }

        // Cached service history never forces a refetch on its content alone.
        override fun forceRefresh(data: List<ServiceHistory>) = false

    }.getDataAsDto().toObservable()


    //Contracts
    fun getContracts(vin: String?, brand: String?) = object : CacheRepository<Contract, ContractDto> {

        override val maxDelta = 86400000L  //One day in milliseconds

        // Every contract gets this vin, which may be null, before the DAO refresh replaces the
        // stored contracts.
        override fun insertAllinDB(data: List<Contract>) = Timber.d("DynamicM() Contracts insertAllInDB $data")
            .also { data.forEach { contract -> contract.vin = vin } }
            .let {
                contractDao.refresh(data)
            }

        // A null vin queries with an empty string, while insertAllinDB stores the null vin itself.
        override fun findAllFromDB() = contractDao.findAll(vin ?: "")

        // The server returns DTOs here, unlike the other two methods, which is why this repository
        // ends with getDataAsEntity.
        override fun findAllFromServer(): Single<List<ContractDto>> = dynamicMaintenanceApiService.fetchContracts(vin, brand)

        override fun forceRefresh(data: List<Contract>) = false

    }.getDataAsEntity().toObservable()

}

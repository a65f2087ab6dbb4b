/*
 * Loads a car's upcoming and past maintenance and publishes them as two LiveData lists.
 * refreshData builds three streams: dynamic upcoming maintenance, static maintenance and service
 * history. The dynamic and history streams are gated by remote config flags, and every stream
 * replaces errors with a fallback list. The streams are zipped into one sorted list held by an
 * AsyncSubject, which is then split by the history flag into pastContractsResult and
 * futureContractsResult. The injected fields and wording must be set before refreshData runs.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.accenture.myrenault.utils.LocaleUtils
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.maintenancerepo.models.db.DynamicMaintenance
import com.pelderio.maintenancerepo.models.db.ServiceHistory
import com.pelderio.maintenancerepo.models.db.StaticMaintenance
import com.pelderio.shared.facades.Resource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.AsyncSubject
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import unnamed.RxSchedulers.applySchedulers

class MaintenanceViewModel : ViewModel() {

    companion object

    @Inject
    lateinit var remoteConfig: RemoteConfig
    @Inject
    lateinit var dynamicMaintenanceRepository: MaintenanceRepository
    @Inject
    lateinit var staticMaintenanceRepository: StaticMaintenanceRepository
    /**
     * Both observable fields are reassigned on every refresh, so they only describe the most
     * recent car requested.
     */
    lateinit var dynamicMaintenanceObservable: Observable<List<MaintenanceItem>>
    lateinit var serviceHistoryObservable: Observable<List<MaintenanceItem>>
    @Inject
    lateinit var buildUtils: BuildVariantUtils

    /**
     * Set to true only when the service history request fails. In that case the past list arrives
     * empty rather than as an error, and this flag is the only sign of the failure.
     */
    var isHistoryError: Boolean = false

    lateinit var prefs: PreferencesManager
    lateinit var wording: Map<String, String>
    var pastContractsResult = MutableLiveData<Resource<List<MaintenanceItem>>>()
    var futureContractsResult = MutableLiveData<Resource<List<MaintenanceItem>>>()
    private val disposables = CompositeDisposable()



    /**
     * Subscribes twice to the same provider, so the three requests run once and each LiveData
     * receives its own filtered view of the combined list.
     */
    fun refreshData(car: Car) {
        // This is reset before the new requests start, so a failure left from an earlier car is
        // not reported again.
        isHistoryError = false
        getMaintenanceItemProvider(car).run {
            disposables.add(map { list -> list.filter { it.history } }
                    .subscribeWith(ResourceObserver(pastContractsResult)))
            disposables.add(map { list -> list.filter { !it.history } }
                    .subscribeWith(ResourceObserver(futureContractsResult)))
        }
    }

    private fun createMaintenanceItemList(maintenance: StaticMaintenance?, car: Car?): List<MaintenanceItem> {
        // The static item is shown only when the remote flag is on and a non-empty static
        // maintenance was loaded. Even when it is hidden, one item is still returned, built from
        // the car image and the electric flag.
        val showStaticMaintenance = remoteConfig.getBoolean("static_maintenance") && maintenance != null &&
                !maintenance.isEmpty()
        return listOf(
                MaintenanceItem(
                        car?.imageCarUrl ?: "",
                        showStaticMaintenance,
                        car?.isElectric() ?: false,
                        buildUtils).apply {
                    showActions = true
                }
        )
    }

    /**
     * An AsyncSubject emits only the last value and only after its source completes. It also
     * passes that value to subscribers that arrive later, so refreshData's subscriptions still
     * receive the result if the zip has already finished.
     */
    private fun getMaintenanceItemProvider(c: Car): AsyncSubject<List<MaintenanceItem>> {
        val provider = AsyncSubject.create<List<MaintenanceItem>>()

        dynamicMaintenanceObservable =
                if (remoteConfig.getBoolean("dynamic_maintenance")) {
                    dynamicMaintenanceRepository.getUpcomingMaintenances(
                            vin = c.vin,
                            brand = c.brand ?: "",
                            maxDueDateInDays = c.mileage?.toLongOrNull(),
                            maxDueMileageInKm = c.annualMileage?.toLongOrNull(),
                            lastImportedReminderTimestamp = c.mileageDate?.toLongOrNull() ?: 0L,
                            pendingMaintenance = "OWNER" == c.linkType
                    )
                            .compose(applySchedulers())
                            .map { maintenanceToMaintenanceItem(it, c.isElectric()) }
                            .onErrorReturn { emptyList() }
                } else {
                    Observable.just(emptyList<MaintenanceItem>())
                }

        val staticMaintenanceObservable =
                staticMaintenanceRepository.getStaticMaintenance(vin = c.vin)
                        .toObservable()
                        .compose(applySchedulers())
                        .map { createMaintenanceItemList(it, car = c) }
                        .onErrorReturn { _ -> createMaintenanceItemList(null, car = c) }


        serviceHistoryObservable =
                if (remoteConfig.getBoolean("history_vehicle")) {
                    dynamicMaintenanceRepository.getServiceHistory(vin = c.vin, brand = c.brand ?: "")
                            .compose(applySchedulers())
                            .map { serviceHistoryToMaintenanceItem(it, c.isElectric()) }
                            .onErrorReturn { _ -> isHistoryError = true; emptyList() }
                } else {
                    Observable.just(emptyList<MaintenanceItem>())
                }

        // Zip pairs the emissions of the three sources in order and produces a combined list only
        // when all three have emitted.
        Observable.zip(
                dynamicMaintenanceObservable,
                staticMaintenanceObservable,
                serviceHistoryObservable,
                ::zipAndSortRequests)
        .subscribe(provider)

        return provider
    }

    private fun zipAndSortRequests(
            dynamicMaintenance: List<MaintenanceItem>,
            staticMaintenance: List<MaintenanceItem>,
            history: List<MaintenanceItem>
    ): List<MaintenanceItem> {
        return (dynamicMaintenance + staticMaintenance + history).sortedWith(
                // Items without an end date go first when they are history, last otherwise
                Comparator { item1, item2 ->
                    when {
                        // An item with no end date sorts before any other item when it is history
                        // and after any other item otherwise. For example, a history item with no
                        // end date comes before a dated upcoming item. Dated items compare by
                        // endDate, oldest first.
                        item1.endDate == null -> if (item1.history) -1 else 1
                        item2.endDate == null -> if (item2.history) 1 else -1
                        else -> item1.endDate.compareTo(item2.endDate)
                    }
                }
        )
    }

    private fun serviceHistoryToMaintenanceItem(serviceHistory: List<ServiceHistory>, isElectric: Boolean): List<MaintenanceItem> {
        val list: MutableList<MaintenanceItem> = ArrayList()
        // Entries without a date are dropped before conversion.
        val maintenanceList = serviceHistory.filter { maintenance -> maintenance.date != null }
        for (maintenance in maintenanceList) {
            // The id comes from the entry's hashCode. The subtitle may be null. The trailing true
            // marks the item as history.
            list.add(
                    MaintenanceItem(
                            maintenance.hashCode().toLong(),
                            maintenance.title?.label ?:
                                    wording.getOrKey(
                                            key = "car_maintenance_revision"),
                            maintenance.subTitle?.label,
                            LocaleUtils.formatDate(maintenance.date, buildUtils),
                            maintenance.date,
                            true,
                            isElectric
                    )
            )
        }
        return list
    }

    private fun maintenanceToMaintenanceItem(upcomingMaintenances: List<DynamicMaintenance>, isElectric: Boolean): List<MaintenanceItem> {
        val list: MutableList<MaintenanceItem> = ArrayList()
        // Move every date to the last day of its month
        upcomingMaintenances.forEach {
            val calendar = Calendar.getInstance()
            // This changes the date on the input objects themselves. For example, a day-5 date in
            // a 30-day month becomes day 30, so every operation in the same month ends up sharing
            // one date.
            calendar.time = it.date
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            it.date = calendar.time
        }
        // Keep one maintenance per date
        val uniqueValues = HashSet<Date?>()
        // HashSet.add returns false for a date it already holds, so only the first maintenance for
        // each month-end is kept.
        val distinctMaintenances = upcomingMaintenances.filter { maintenance -> uniqueValues.add(maintenance.date) }

        val maintenanceList = arrayListOf<DynamicMaintenance>()

        // Only maintenances due within the next three years
        distinctMaintenances.forEach { maintenance ->
            Calendar.getInstance().apply {
                // The cutoff is now plus three years and is recomputed for each maintenance.
                // Entries with a null date are excluded here.
                time = Date()
                add(Calendar.YEAR, 3)
            }.let { calendar ->
                val maintenanceTime = maintenance.date?.time
                if (maintenanceTime != null && maintenanceTime < calendar.timeInMillis) {
                    maintenanceList.add(maintenance)
                }
            }
        }

        for (servicePeriod in maintenanceList) {
            var operationLabels = ""
            // This walks the full input list, not only the distinct one, so the labels of every
            // operation in the same month are gathered. For example, two operations labelled A and
            // B give "A\nB".
            for (operation in upcomingMaintenances) {
                val date = operation.date
                val label = operation.label
                if (date != null && date.compareTo(servicePeriod.date) == 0 && label != null) {
                    if (operationLabels.isNotEmpty()) {
                        operationLabels += "\n"
                    }
                    operationLabels += label
                }
            }

            list.add(
                    MaintenanceItem(
                            servicePeriod.hashCode().toLong(),
                            wording.getOrKey(key = "car_maintenance_revision"),
                            operationLabels,
                            LocaleUtils.formatDateMonth(servicePeriod.date, buildUtils),
                            servicePeriod.date,
                            isElectric
                    )
            )
        }

        // Only the first item, in input order, gets action buttons.
        list.firstOrNull()?.showActions = true

        return list
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the subscriptions stops updates to the LiveData after the ViewModel is
        // cleared.
        disposables.clear()
    }
}

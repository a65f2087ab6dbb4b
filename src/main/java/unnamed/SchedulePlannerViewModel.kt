/*
 * Loads a vehicle's charge or HVAC schedule, converts either kind into ChargeScheduleItem values
 * and publishes them to one LiveData. Each loader returns a ConnectableObservable with the
 * LiveData subscription already attached and held in disposables. Nothing is requested until the
 * caller calls connect(), and every result or error then reaches scheduleItemsResult through
 * ResourceObserver2 and the error converter. The repositories and the converter are lateinit and
 * must be set before either loader runs.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observables.ConnectableObservable

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.addTo
import com.pelderio.shared.facades.Resource

/**
 * This holds the data items that form schedule
 */
class SchedulePlannerViewModel : ViewModel() {
    // holds the list of fetched schedulable items
    private val scheduleItemsSource =
        MutableLiveData<Resource<List<ChargeScheduleItem>>>()
    /**
     * Read-only view of scheduleItemsSource, so only this view model can post items.
     */
    val scheduleItemsResult: LiveData<Resource<List<ChargeScheduleItem>>> =
        scheduleItemsSource
    lateinit var kamereonRepository: RemoteServiceRepository

    /**
     * Passed to ResourceObserver2 to turn failures into the Resource held in scheduleItemsSource.
     */
    lateinit var scheduleItemsErrorConverter: ResourceErrorConverter<List<ChargeScheduleItem>>

    lateinit var chargeRepository: ChargeDataRepository

    private val disposables = CompositeDisposable()
    // === Lifecycle ===

    override fun onCleared() {
        super.onCleared()
        // Disposes the LiveData subscriptions added by both loaders.
        disposables.clear()
    }

    // === Network connectables ===

    fun getChargePlannerConnectable(
        vin: String?,
        forceFromRemote: Boolean = false
    ): ConnectableObservable<List<ChargeScheduleItem>> {
        // An empty or null VIN leaves scheduleItemsSource unchanged; the error reaches only
        // subscribers of the returned stream, after connect().
        if (vin.isNullOrEmpty()) {
            return Observable.error<List<ChargeScheduleItem>>(
                IllegalArgumentException("VIN is empty")
            ).publish()
        }

        // forceFromRemote is passed straight through, and each entity becomes one item, so an
        // empty schedule maps to an empty item list.
        val remoteSrc = chargeRepository.getChargeSchedulePhase2(vin, forceFromRemote)
            .map { items -> items.map { ChargeScheduleItem.fromChargeEntity(it) } }
            .toObservable()
            .publish()

        remoteSrc.subscribeWith(ResourceObserver2(scheduleItemsSource, scheduleItemsErrorConverter)).addTo(disposables)
        return remoteSrc
    }

    fun getHvacPlannerConnectable(
        vin: String?,
        forceFromRemote: Boolean = false
    ): ConnectableObservable<List<ChargeScheduleItem>> {
        if (vin.isNullOrEmpty()) {
            return Observable.error<List<ChargeScheduleItem>>(
                IllegalArgumentException("VIN is empty")
            ).publish()
        }
            // Same flow as the charge loader, but it reads through kamereonRepository and converts
            // with fromHvacEntity.
            val remoteSrc = kamereonRepository.getHvacSchedulePhase2(vin, forceFromRemote)
                .map { items -> items.map { ChargeScheduleItem.fromHvacEntity(it) } }
                .toObservable()
                .publish()
        // Charge and HVAC schedules post to the same LiveData: each planner entry has its own view
        // model, which loads one of them.
        remoteSrc.subscribeWith(ResourceObserver2(scheduleItemsSource, scheduleItemsErrorConverter)).addTo(disposables)

        return remoteSrc
    }

}

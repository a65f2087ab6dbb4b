package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.ots.Ots
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import unnamed.RxSchedulers.applySchedulers
import unnamed.RxSchedulers.applySchedulersFlowable
import unnamed.RxSchedulers.applySchedulersSingle
import javax.inject.Inject

/**
 * This class is a [ViewModel] for the current selected [Car] and
 * the list of [Car]s. It's been injected with the needed [CarRepository]
 * and [ErrorConverter]s used to process service calls and
 * handling errors.
 * [vehicleList] holds a [LiveData] object of all user's [Car]s and
 * [currentVin] holds the [Car.vin] of the current selected [Car].
 * All [Disposables][io.reactivex.disposables.Disposable] emitted are stored in
 * dedicated [CompositeDisposable] for automatic disposal.
 */
open class VehicleViewModel
    (
    private val repository: CarRepository
) : ViewModel() {

    @Inject
    open lateinit var genericErrorConverterCarList: ErrorConverter<List<Car>>

    @Inject
    open lateinit var genericErrorConverterVehicle: ErrorConverter<Car>

    @Inject
    open lateinit var genericErrorConverterOts: ErrorConverter<List<Ots>>

    @Inject
    open lateinit var prefs: PreferencesManager

    open var vehicleList = MutableLiveData<Resource<List<Car>>>()

    open val otsResponse = MutableLiveData<Resource<List<Ots>>>()

    private val disposables = CompositeDisposable()

    // Each call adds a new subscription to the database flowable; earlier ones stay alive until
    // onCleared.
    open fun retrieveVehicleList() {
        disposables.add(
            repository.getCarsFromDbFlowable()
                .compose(applySchedulersFlowable())
                .toObservable()
                .subscribeWith(LiveDataResultObserver(vehicleList, genericErrorConverterCarList))
        )
    }

    /**
     * Function that checks whether current user has an empty garage
     * It suppose that the [vehicleList] flowable has been called.
     * @return true if user has no [Car] in his garage
     */
    open fun hasEmptyGarage(): Boolean {
        // True also when the list has not loaded yet or holds an error without data.
        return vehicleList.value?.data.isNullOrEmpty()
    }

    /**
     * Setter of [Car.vin]'s current selected.
     * Only proceed if the [vin] is different than previous value
     * @param vin The new value
     */
    open fun setVin(vin: String?) {
        // Skipping equal values avoids re-triggering switchMap and reloading the same car.
        if (vin != currentVin.value) {
            currentVin.value = vin
        }
    }

    /**
     * get current car form the given vin
     * If the vin is null or empty, return error
     * else retrieve current car from DB and post the result to the returned [MutableLiveData]
     */
    private fun retrieveCurrentVehicle(vin: String?): MutableLiveData<Resource<Car>> {
        val model = MutableLiveData<Resource<Car>>()
        // No database call is made for null or empty vin; observers get an error at once.
        if (vin.isNullOrEmpty()) {
            model.value = Resource.error("Empty vin")
        } else {
            repository.getCarFromDb(vin)
                .compose(applySchedulers())
                .subscribeWith(LiveDataResultObserver(model, genericErrorConverterVehicle))
                .addTo(disposables)
        }

        return model
    }

    open val currentVin = MutableLiveData<String>()

    /**
     * This public val exposes the current selected [Car] as a [LiveData]
     * backed by [repository] for exposition of [Car]s and errors.
     */
    open val currentVehicle: LiveData<Resource<Car>> by lazy {
        // Each new vin switches to a fresh LiveData, so results from the previous vin stop being
        // delivered.
        Transformations.switchMap(currentVin) { vin ->
            retrieveCurrentVehicle(vin)
        }
    }

    /**
     * Return the current selected [Car.vin]
     * Should be called only when the LiveData has been
     * called before so does not execute any service call.
     */
    open fun getCurrentVinOrNull(): String? {
        // Returns null until currentVehicle is observed and has loaded data, because switchMap
        // only runs while active.
        return currentVehicle.value?.data?.vin
    }

    open fun getAlertOts() {
        val nowTimestamp = DateUtils3.getTimestampNow()
        val lastNotificationReceived = prefs.getLong("LAST_DATE_RECEIVE_OTS_NOTIFICATION")

        // Fetches when no date was stored (0) or at least MIN_INTERVAL_BETWEEN_OTS_DISPLAYED day
        // has passed, e.g. stored yesterday gives 1 day, which fetches again.
        if (lastNotificationReceived == 0L
            || DateUtils3.daysBetween(lastNotificationReceived, nowTimestamp) >= MIN_INTERVAL_BETWEEN_OTS_DISPLAYED
        ) {
            disposables.add(
                repository.getAlertOts()
                    .flattenAsObservable(IdentityListMapper)
                    .filter(RedLevelPredicate)
                    .toList()
                    .doOnSuccess {
                        prefs.setLong("LAST_DATE_RECEIVE_OTS_NOTIFICATION", nowTimestamp)
                    }
                    .compose(applySchedulersSingle())
                    .subscribeWith(LiveDataSingleResultObserver(otsResponse, genericErrorConverterOts))
            )
        }
    }

    private object IdentityListMapper : Function<List<Ots>, List<Ots>> {

        override fun apply(t: List<Ots>): List<Ots> {
            return t
        }
    }

    private object RedLevelPredicate : Predicate<Ots> {

        override fun test(t: Ots): Boolean {
            // Case-insensitive match on "R"; a null level or code never matches.
            return t.level?.code.equals("R", true)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // clear keeps the container usable, unlike dispose; all pending subscriptions are dropped
        // here.
        disposables.clear()
    }

    companion object {
        private const val MIN_INTERVAL_BETWEEN_OTS_DISPLAYED = 1L
    }
}

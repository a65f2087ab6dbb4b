/*
 * Exposes car data to the UI through LiveData: each public method checks its input, writes an
 * error Resource at once when it is empty, and otherwise starts an Rx chain against the car
 * repository whose outcome an observer delivers into the matching LiveData. All subscriptions
 * share one CompositeDisposable that onCleared clears. getCar and updateCar return the same
 * LiveData instance on every call.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.EmptyResultSetException
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Resource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith

open class CarStatusViewModel : VinViewModel() {

    override fun getTag(): String =
        CarStatusViewModel::class.java.simpleName

    private val carResult: MutableLiveData<Resource<Car>> by lazy { MutableLiveData<Resource<Car>>() }
    private val modifyCarResult: MutableLiveData<Resource<List<Car>>> by lazy { MutableLiveData<Resource<List<Car>>>() }
    lateinit var carRepository: CarRepository
    lateinit var updateAllPaymentCardsUseCase: UpdatePaymentCardsUseCase
    lateinit var personRepository: PersonRepository
    lateinit var kamereon2ErrorAdapter: ErrorHandlerAdapter
    lateinit var wiredErrorHandler: AnalyticsTracker
    lateinit var buildUtils: BuildVariantUtils
    lateinit var prefs: PreferencesManager

    var addCarResult: LiveEvent<Resource2<List<Car>>> = LiveEvent()
    lateinit var wording: Map<String, String>

    /**
     * Collects every subscription started below so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    fun getCar(vin: String): LiveData<Resource<Car>> {
        // require is inline, so on an empty vin the lambda runs, sets the error on the
        // main-thread-only value and returns from getCar before any IllegalArgumentException is
        // thrown.
        require(vin.isNotEmpty()) {
            carResult.value = Resource.error("Invalid parameters", null)
            return carResult
        }

        disposables.add(
            carRepository.getCarFromDbSingle(vin)
                .onErrorResumeNext { e ->
                    if (e is EmptyResultSetException) {
                        // A missing row for this vin falls back to any stored car; every other
                        // error still reaches the observer.
                        carRepository.getAnyCarFromDB()
                    } else {
                        Single.error(e);
                    }
                }
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribeWith(PostResourceSingleObserver(carResult))
        )
        return carResult
    }

    /**
     * zipWith fails as soon as either source fails, hence the card fallback below; the resulting
     * pair is reduced to the repository's car list, e.g. (emptyList, [car]) becomes [car].
     */
    open fun addCar(vin: String?) {
        if (vin.isNullOrEmpty()) {
            addCarResult.value = Resource2.error("Invalid parameters", null)
            return
        }

        // A failed payment card update falls back to an empty card list
        updateAllPaymentCardsUseCase.execute().toObservable()
            .onErrorResumeNext(Observable.just(listOf()))
            .zipWith(carRepository.addCarFromApi(AddCarRequest.newInstance(vin, buildUtils.buildCountry)))
            .map { it.second }
            .compose(RxSchedulers.applySchedulers())
            .subscribeWith(StatusResourceObserver(addCarResult, wiredErrorHandler))
            .addTo(disposables)
    }

    /**
     * Same flow as addCar with a plate-based request; both methods write to addCarResult.
     */
    fun addCarByLicensePlate(registrationNumber: String?) {
        if (registrationNumber.isNullOrEmpty()) {
            addCarResult.value = Resource2.error("Invalid parameters", null)
            return
        }
        updateAllPaymentCardsUseCase.execute().toObservable()
            .onErrorResumeNext(Observable.just(listOf()))
            .zipWith(
                carRepository.addCarFromApi(
                    AddCarRequestFromPlate.newInstance(
                        registrationNumber,
                        buildUtils.buildCountry
                    )
                )
            )
            .map { it.second }
            .compose(RxSchedulers.applySchedulers())
            .subscribeWith(StatusResourceObserver(addCarResult, wiredErrorHandler))
            .addTo(disposables)
    }

    /**
     * Update the settings of the selected car
     */
    fun updateCar(
        accountId: String,
        carBoundView: CarSettingsViewModel
    ): LiveData<Resource<List<Car>>> {

        // Only accountId is checked; the update itself is driven by carBoundView alone.
        if (accountId.isEmpty()) {
            modifyCarResult.value = Resource.error("Invalid parameters", null)
            return modifyCarResult
        }

        disposables.add(
            carRepository.updateCarFromApi(carBoundView)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(ResourceObserver(modifyCarResult))
        )

        return modifyCarResult
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending chains while leaving the container reusable.
        disposables.clear()
    }
}

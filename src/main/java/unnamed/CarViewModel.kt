/*
 * Exposes a car lookup, a car deletion and a list of cancellation reasons to the UI as LiveData of
 * resource wrappers, each backed by an Rx call on an injected repository. Every call adds its
 * subscription to one CompositeDisposable, and onCleared clears it, so pending calls stop when the
 * view model is cleared. Both repositories are field-injected, so they must be set before any
 * public method runs. Invalid input is reported at once by setting an error resource and returning
 * without a request.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.EmptyResultSetException
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarSegment
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.models.CancellationReasonsResponse
import javax.inject.Inject

class CarViewModel : VinViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Created lazily on first access; every getCar call returns this same instance, so observers
     * also receive later results.
     */
    private val carResult: MutableLiveData<Resource<Car>> by lazy { MutableLiveData<Resource<Car>>() }

    private val deleteResult: MutableLiveData<Resource2<String>> by lazy { MutableLiveData<Resource2<String>>() }

    @Inject
    lateinit var carRepository: CarRepository
    @Inject
    lateinit var cancelApiService: CancellationReasonsRepository

    /**
     * Starts null, is created on the first getCancellationReasons call, and is reused by later
     * calls.
     */
    private var cancellationReasonsResult: MutableLiveData<Resource<CancellationReasonsResponse>>? = null


    fun getCar(vin: String): LiveData<Resource<Car>> {
        // An empty VIN sets the error through value rather than postValue, which LiveData allows
        // only on the main thread.
        if (vin.isEmpty()) {
            carResult.value = Resource.error("Invalid parameters", null)
            return carResult
        }
        disposables.add(
                carRepository.getCarFromDbSingle(vin)
                        .onErrorResumeNext {
                            // When the VIN has no stored row, Room's EmptyResultSetException is
                            // replaced by any stored car; every other error passes on unchanged.
                            if (it is EmptyResultSetException) {
                                carRepository.getAnyCarFromDB()
                            } else {
                                Single.error(it)
                            }
                        }
                        .compose(RxSchedulers.applySchedulersSingle())
                        .subscribeWith(PostResourceSingleObserver(carResult)))

        return carResult
    }

    /**
     * delete car from API
     * @vin vehicle identification number to be deleted
     * @accountId the account id
     */
    fun delete(accountId: String, vin: String, cancellationReason: CarSegment): LiveData<Resource2<String>> {
        // Uses isBlank, so a VIN or account id made only of spaces is rejected too.
        if (vin.isBlank() || accountId.isBlank()) {
            deleteResult.value = Resource2.error("Invalid parameters",
                    GenericErrorResponse("WIRED", "VIN is empty or ACCOUNT ID is empty")
            )
            return deleteResult
        }

        disposables.add(
                carRepository.deleteCarFromApi(vin, cancellationReason)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribeWith(StatusResourceObserver(deleteResult, AnalyticsTracker())))

        return deleteResult
    }

    fun getCancellationReasons(): LiveData<Resource<CancellationReasonsResponse>> {
        if (cancellationReasonsResult == null) {
            cancellationReasonsResult = MutableLiveData()
        }
        disposables.add(
                cancelApiService.getCancellationReasons("VEHICLECANCELREASON")
                        .compose(RxSchedulers.applySchedulersSingle())
                        .subscribeWith(PostResourceSingleObserver(cancellationReasonsResult))
        )
        return cancellationReasonsResult as MutableLiveData<Resource<CancellationReasonsResponse>>
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the current subscriptions but leaves the container usable.
        disposables.clear()
    }
}

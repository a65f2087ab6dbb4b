/*
 * Loads a vehicle's location for a vin and enriches it in one Rx chain. The raw coordinates are
 * fetched and rejected if missing or both zero, then given an address and, when an origin is
 * known, a distance. Each stage posts a loading Resource with the partial result to
 * carLocationResultData, and the final value or converted error reaches it through
 * LiveDataSingleResultObserver.
 */
package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.pelderio.shared.facades.Resource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

open class CarLocationViewModel : ViewModel() {

    /**
     * Assigned from outside; each must be set before getFullCarLocation runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var mapRepository: MapRepository
    open lateinit var kamereonRepository: RemoteServiceRepository
    open lateinit var kamereonErrorConverter: ResourceErrorConverter<CarLocationResult>

    private val originSource = MutableLiveData<LatLng?>()
    private val navigationEventSource = MutableLiveData<Event<AbstractSupport>>()

    open val mapBitmap: MutableLiveData<Bitmap?> by lazy { MutableLiveData<Bitmap?>() }
    open val searchResult: MutableLiveData<SearchResult?> by lazy { MutableLiveData<SearchResult?>() }
    open val carLocationResultData by lazy { MutableLiveData<Resource<CarLocationResult>>() }

    open val origin: LiveData<LatLng?> = originSource
    open val navigationEventData: LiveData<Event<AbstractSupport>> = navigationEventSource

    /**
     * Holds every subscription started by getFullCarLocation so that onCleared can dispose them
     * when the ViewModel ends.
     */
    private val disposables = CompositeDisposable()
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * postValue applies the value later on the main thread, so origin.value read by
     * getDistanceMatrix straight afterwards may still be the old value.
     */
    open fun updateOrigin(latLng: LatLng?) {
        originSource.postValue(latLng)
    }

    open fun requestLocation() {
        navigationEventSource.postValue(Event(LocationReset))
    }

    open fun getFullCarLocation(vin: String, forced: Boolean = false) {
        disposables.add(
            kamereonRepository.getCarLocation(vin, forced).flatMap { carLocationEntity ->
                val carLocationResult = CarLocationResult.from(vin, carLocationEntity)
                // A true result means unusable coordinates, such as (0.0, 0.0) or a null
                // longitude, so the chain fails here; (0.0, 2.35) passes because only both-zero is
                // rejected.
                if (isCarLocationValid(carLocationResult)) {
                    Single.error<CarLocationResult>(IllegalStateException("Error while retrieving the car location"))
                } else {
                    carLocationResultData.postValue(Resource.loading(carLocationResult))
                    getAddress(carLocationResult)
                }
            }.flatMap {
                carLocationResultData.postValue(Resource.loading(it))
                getDistanceMatrix(it)
            }.doOnSubscribe {
                // Runs before any request, so observers first see loading with only vin set.
                carLocationResultData.postValue(Resource.loading(CarLocationResult.from(vin, null)))
            }.compose(RxSchedulers.applySchedulersSingle()).subscribeWith(
                LiveDataSingleResultObserver(
                    carLocationResultData,
                    kamereonErrorConverter,
                    fallbackProvider = { CarLocationResult.from(vin, null) }
                )
            )
        )
    }

    // True when the coordinates are missing or both zero, which is treated as an error
    private fun isCarLocationValid(carLocationResult: CarLocationResult) =
        carLocationResult.gpsLatitude == null || carLocationResult.gpsLongitude == null ||
            carLocationResult.gpsLatitude == 0.0 && carLocationResult.gpsLongitude == 0.0

    /**
     * Address lookup failures are absorbed by onErrorReturnItem, so the chain continues with
     * address left null.
     */
    private fun getAddress(carLocationResult: CarLocationResult) = when (val latLon = carLocationResult.toLatLng()) {
        null -> Single.just(carLocationResult)
        else -> mapRepository.getAddress(latLon).map { result ->
            carLocationResult.address = result.formattedAddress
            carLocationResult
        }.onErrorReturnItem(carLocationResult)
    }

    private fun getDistanceMatrix(carLocationResult: CarLocationResult) = when (val latLon = carLocationResult.toLatLng()) {
        null -> Single.just(carLocationResult)
        else -> when (val orig = origin.value) {
            null -> Single.just(carLocationResult)
            else -> mapRepository.getDistanceMatrix(orig, "${latLon.latitude},${latLon.longitude}"
            ).observeOn(AndroidSchedulers.mainThread()).map { distanceMatrix ->
                carLocationResult.distanceInMeter =
                    distanceMatrix.rows?.firstOrNull()?.elements?.firstOrNull()?.distance?.value
                // distanceInMeter came from the first element of the first row, or null if any
                // level is missing; the destination was sent as "lat,lng", such as "48.85,2.35",
                // and any error keeps the result unchanged.
                carLocationResult
            }.onErrorReturnItem(carLocationResult)
        }
    }
}

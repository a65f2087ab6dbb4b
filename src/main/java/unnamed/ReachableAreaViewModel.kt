/*
 * Computes the reachable area for a car at a location and publishes loading, success and error
 * states through reachableAreaResource. retrieveReachableArea checks the VIN and coordinates, then
 * zips a battery-status call with a current-temperature call. zipRequests turns their results into
 * a ReachableAreaRequest, which is sent to benomadRepository. Subscriptions are held in
 * compositeDisposable; starting a new request, calling cancelRequest or onCleared clears it. The
 * injected repositories and converter must be set before retrieveReachableArea runs.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.openweathermap.CurrentWeatherResponse
import com.pelderio.carrepo.models.reachablearea.ReachableAreaRequest
import com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse
import com.pelderio.shared.facades.Resource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import javax.inject.Inject

class ReachableAreaViewModel : ViewModel() {

    @Inject
    lateinit var benomadRepository: BenomadRepository

    @Inject
    lateinit var openWeatherMapRepository: WeatherRepository

    @Inject
    lateinit var kamereonRepository: RemoteServiceRepository

    @Inject
    lateinit var genericErrorConverter: ResourceErrorConverter<ReachableAreaResponse>

    /**
     * Holds the last battery status passed to zipRequests and stays null until a zip succeeds.
     */
    var batteryStatusEntity: BatteryStatusEntity? = null

    protected val compositeDisposable = CompositeDisposable()

    var reachableAreaResource = MutableLiveData<Resource<ReachableAreaResponse>>()

    fun cancelRequest() {
        compositeDisposable.clear()
    }

    /**
     * Step 1 : retrieve battery status + outside temperature
     * Step 2 : zip this request + call to benomad
     * */
    fun retrieveReachableArea(car: Car?, location: LatLng?) {
        // Disposes any earlier chain, so its observer stops receiving results before this request
        // starts.
        compositeDisposable.clear()
        val latitude = location?.latitude
        val longitude = location?.longitude
        val vin = car?.vin
        // This sets value directly, which LiveData allows only on the main thread; later states
        // use postValue.
        reachableAreaResource.value = Resource.loading()

        when {
            // Covers both a null car or VIN and an empty VIN.
            vin.isNullOrEmpty() -> {
                reachableAreaResource.postValue(Resource.error("VIN is empty"))
                return
            }

            (latitude == null || longitude == null) -> {
                reachableAreaResource.postValue(Resource.error("Localisation = null"))
                return
            }

            else -> {
                // 1/ Battery Status
                val batteryStatusSingle: Single<BatteryStatusEntity> =
                    kamereonRepository.getBatteryStatus(vin, true)
                        .compose(RxSchedulers.applySchedulersSingle())

                // 2/ Current Temperature
                val currentTemperatureSingle: Single<Double> =
                    openWeatherMapRepository.getCurrentWeather(latitude, longitude, true)
                        .map(TemperatureExtractor)
                        .onErrorReturn(ErrorTemperatureFallback)
                        .compose(RxSchedulers.applySchedulersSingle())

                // zip emits only after both sources succeed. A battery-status error fails the
                // whole chain, while temperature errors have already been replaced by 20.0. car is
                // non-null here because the non-empty VIN was read from it.
                compositeDisposable.add(
                    // 3/ Zip both !
                    Single.zip<BatteryStatusEntity, Double, ReachableAreaRequest>(
                        batteryStatusSingle,
                        currentTemperatureSingle
                    )
                    { batteryStatusEntity, temperature ->
                        zipRequests(
                            batteryStatusEntity,
                            temperature,
                            car!!,
                            latitude,
                            longitude
                        )
                    }
                        .doOnSubscribe { reachableAreaResource.postValue(Resource.loading()) }
                        .flatMap { batteryStatus -> benomadRepository.getReachableArea(batteryStatus) }
                        .subscribeWith(
                            LiveDataSingleResultObserver(reachableAreaResource, genericErrorConverter)
                        )
                )
            }
        }
    }

    /**
     * Records the battery status and builds the request. For example, a battery level of 80 and a
     * temperature of 12.7 give initBatLvl 80, temperature 12 (toInt truncates) and the first 8 VIN
     * characters. With no battery level, only the full VIN is sent.
     */
    private fun zipRequests(
        batteryStatusEntity: BatteryStatusEntity,
        temperature: Double,
        car: Car,
        latitude: Double,
        longitude: Double
    ): ReachableAreaRequest {

        this.batteryStatusEntity = batteryStatusEntity

        return if (batteryStatusEntity.batteryLevel != null) {
            val batteryLevel: Int = batteryStatusEntity.batteryLevel
            ReachableAreaRequest(
                vin = car.vin.take(8),
                initBatLvl = batteryLevel,
                temperature = temperature.toInt(),
                longitude = longitude,
                latitude = latitude,
                vcd = car.vehicleDetails?.vcd
            )
        } else {
            ReachableAreaRequest(
                vin = car.vin
            )
        }
    }

    /**
     * Disposes pending calls so they do not post into the LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Reads main.temp as a Double and falls back to 20.0 when main or temp is missing.
     */
    private object TemperatureExtractor : Function<CurrentWeatherResponse, Double> {

        override fun apply(currentWeatherResponse: CurrentWeatherResponse): Double {
            return currentWeatherResponse.main?.temp?.toDouble() ?: 20.0
        }
    }

    /**
     * Used by onErrorReturn, so a failed weather call yields 20.0 instead of failing the zip.
     */
    private object ErrorTemperatureFallback : Function<Throwable, Double> {

        override fun apply(throwable: Throwable): Double {
            return 20.0
        }
    }

}

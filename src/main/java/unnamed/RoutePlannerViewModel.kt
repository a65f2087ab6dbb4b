/*
 * Requests a route for a car between two points, using the temperatures at both ends. Both
 * temperatures are fetched concurrently, averaged and passed with the car and parameters into the
 * journey request. Each call returns its own LiveData, which LiveResultSingleObserver fills.
 * Pending requests are disposed when the view model is cleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.smartrouteplanner.benomad.BenomadResponse
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RoutePlannerViewModel : ViewModel() {

    lateinit var benomadRepository: BenomadRepository
    lateinit var openWeatherMapRepository: WeatherRepository

    lateinit var errorAdapter: ErrorHandlerAdapter

    private val disposables = CompositeDisposable()

    fun retrieveRoute(
        car: Car,
        origin: LatLng,
        destination: LatLng,
        parameters: SrpParameters
    ): LiveData<ResourceWithErrorHandler<BenomadResponse>> {
        val observable: MutableLiveData<ResourceWithErrorHandler<BenomadResponse>> = MutableLiveData()

        // The journey is requested with the mean temperature of origin and destination
        disposables.add(Single.zip(retrieveTemperature(origin), retrieveTemperature(destination), BiFunction { tempOrigin: Double, tempDestination: Double ->
            (tempOrigin + tempDestination) / 2
        })
            .flatMap {
                benomadRepository.getJourney(JourneyRequestFactory().create(car, origin, destination, parameters, it))
            }
            .subscribeWith(LiveResultSingleObserver(observable, errorAdapter)))

        return observable
    }

    // Falls back to 20 degrees when no temperature is available
    private fun retrieveTemperature(latLng: LatLng): Single<Double> {
        // onErrorReturn comes after map, so both a missing temperature and a failed request give
        // 20.0.
        return openWeatherMapRepository.getCurrentWeather(latLng.latitude, latLng.longitude, true)
            .map { it.main?.temp ?: 20.0 }
            .onErrorReturn { 20.0 }
            .subscribeOn(Schedulers.computation())
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes requests still in flight so they stop posting into LiveData that nothing
        // observes.
        disposables.clear()
    }
}

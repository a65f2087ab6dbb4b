/*
 * Loads a car's connectivity data from CarRepository and publishes loading, success or error
 * Resources on a LiveEvent, which is exposed read-only as carDataSource. Each request's
 * subscription goes into one CompositeDisposable, and onCleared clears it.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import unnamed.RxSchedulers.applySchedulersSingle

class CarDataViewModel2(private val carRepository: CarRepository,
                        private val kamereonErrorConverter: ResourceErrorConverter<Car>) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val carDataResult = LiveEvent<Resource<Car>>()
    val carDataSource: LiveData<Resource<Car>> = carDataResult

    public override fun onCleared() {
        compositeDisposable.clear()
    }

    fun getCarData(car: Car?) {
        // A null car or an empty VIN posts an error and makes no repository call; otherwise
        // loading is posted on subscription, before the result arrives.
        if (car == null || car.vin.isEmpty())
            carDataResult.postValue(Resource.error("VIN is empty"))
        else
            carRepository.getCarConnectivity(car)
                    .doOnSubscribe { carDataResult.postValue(Resource.loading()) }
                    .compose(applySchedulersSingle())
                    .subscribeWith(LiveDataSingleResultObserver(carDataResult, kamereonErrorConverter))
                    .addTo(compositeDisposable)
    }

}

/*
 * Exposes repository reads and updates of a car as LiveData of Resource values for the UI. Each
 * method lazily creates one LiveData on its first call and returns that same instance afterwards,
 * so later calls feed new results into the stream an observer already holds. Every repository
 * subscription goes into one CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.carrepo.models.cars.Car
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CarViewModel2 : ViewModel() {

    @Inject lateinit var carRepository: CarRepository

    private var carLiveData: MutableLiveData<com.pelderio.shared.facades.Resource<Car>>? = null
    private var updateResultLiveData: MutableLiveData<com.pelderio.shared.facades.Resource<Int>>? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    fun getCar(vin: String): LiveData<com.pelderio.shared.facades.Resource<Car>> {
        if (carLiveData == null) carLiveData = MutableLiveData()

        // A blank VIN never reaches the repository; the error is set synchronously with setValue,
        // so this call must come from the main thread.
        if (vin.isBlank()) {
            carLiveData?.setValue(com.pelderio.shared.facades.Resource.error("Invalid parameters", null))
            return carLiveData as MutableLiveData<com.pelderio.shared.facades.Resource<Car>>
        }

        disposables.add(
            carRepository.getCarFromDb(vin)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(ResourceObserver(carLiveData))
        )

        return carLiveData as MutableLiveData<com.pelderio.shared.facades.Resource<Car>>
    }

    fun updateCar(car: Car): LiveData<com.pelderio.shared.facades.Resource<Int>> {
        if (updateResultLiveData == null) updateResultLiveData = MutableLiveData()

        disposables.add(
            carRepository.updateCarInDb(car)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(ResourceObserver(updateResultLiveData))
        )

        return updateResultLiveData as LiveData<com.pelderio.shared.facades.Resource<Int>>
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}

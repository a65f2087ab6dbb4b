/*
 * Keeps the user's garage in memory, fed by a database Flowable on the io scheduler, and looks up
 * the current car by the VIN stored in preferences on every call. Until the first emission
 * arrives, carList is empty: getCurrentCar returns null and the feature checks return false.
 * clearSubscription stops further updates. currentCarData is a separate LiveData holding the
 * selected car for observers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.pelderio.carrepo.models.cars.Car
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

class CarViewModel3(var prefs: PreferencesManager,
                    var carRepository: CarRepository,
                    private val remoteConfig: RemoteConfig){

    private val disposables = CompositeDisposable()

    /**
     * Written from the io thread and read from callers. It is swapped for a new list, never
     * changed in place.
     */
    @Volatile
    var carList: MutableList<Car> = mutableListOf()

    val currentCarData = MutableLiveData<Car>()

    init {
        launchCarList()
    }

    fun setCurrentCarData(car: Car?) {
        // Skips equal cars so observers are not notified again. A null car while the value is
        // already null still gets set, because the check gives null, not true.
        if (currentCarData.value?.equals(car) == true) {
            return
        }
        // Setting MutableLiveData.value must happen on the main thread.
        currentCarData.value = car
    }

    fun getCarFeaturesConfig(): CarFeatures? = getCurrentCar()?.let {
        CarFeatures(CarServiceAvailability(it), remoteConfig)
    }

    /**
     * Reads the stored VIN on each call, so a change in preferences takes effect right away. If no
     * car matches, the result is null.
     */
    fun getCurrentCar() =
            carList.find { it.vin == prefs.getCurrentCarVin()
            }

    /**
     * Each emission from the database replaces carList wholesale.
     */
    private fun launchCarList() {
        disposables.add(
                carRepository.getCarsFromDbFlowable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribeWith(object: DisposableSubscriber<List<Car>>() {

                            override fun onNext(carList: List<Car>) {
                                this@CarViewModel3.carList = carList.toMutableList()
                            }

                            override fun onComplete() { }

                            // Errors are ignored. Once the Flowable errors or completes, carList
                            // keeps its last list.
                            override fun onError(t: Throwable) { }
                        })
        )
    }

    fun isGarageEmpty() = carList.isEmpty()

    fun isElectric() = getCurrentCar()?.isElectric() ?: false

    fun isOTP() = getCurrentCar()?.isOTP() ?: false

    fun clearSubscription() {
        disposables.clear()
    }

    /**
     * All three checks must pass. A missing current car makes the result false.
     */
    fun hasReachableArea() = getCurrentCar()?.isElectric() == true &&
            getCurrentCar()?.isDriverConnected() == true &&
            getCarFeaturesConfig()?.hasReachableArea == true

}

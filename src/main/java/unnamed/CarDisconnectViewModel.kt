/*
 * Disconnects a car through the car repository and reports the result as a Resource on a LiveData.
 * All subscriptions sit in one CompositeDisposable that onCleared clears, so pending requests stop
 * when the view model ends.
 */
package unnamed

import retrofit2.Response

import androidx.lifecycle.MutableLiveData
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

open class CarDisconnectViewModel : VinViewModel() {

    @Inject
    open lateinit var carRepository: CarRepository

    open val disconnectResult: MutableLiveData<Resource<Response<Void>>> by lazy {
        MutableLiveData<Resource<Response<Void>>>()
    }
    private val disposables = CompositeDisposable()

    open fun disconnectCar(accountId: String, car: Car) {
        // A blank account id or VIN posts an error Resource and makes no network call; accountId
        // is used only for this check.
        if (accountId.isBlank() || car.vin.isBlank()) {
            disconnectResult.value =
                Resource.error("Invalid parameters", GenericErrorResponse("WIRED", "VIN is empty or ACCOUNT ID is empty"))
            return
        }

        // Disconnect, then reload the car list and pass the disconnect response on
        disposables.add(carRepository.disconnectCarFromApi(car)
            .flatMap({ response -> carRepository.getCarsFromApi().map { response } }, false)
            .compose(RxSchedulers.applySchedulers())
            .subscribeWith(ResourceObserver(disconnectResult)))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    companion object
}

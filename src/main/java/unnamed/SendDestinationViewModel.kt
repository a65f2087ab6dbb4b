/*
 * Sends a destination to the car through the remote service repository and publishes the outcome
 * on response, a LiveEvent. A missing vin short-circuits with a GENERIC_ERROR resource and makes
 * no request. Otherwise the call runs through the Rx schedulers, and its result or converted error
 * reaches response.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.srp.SendToCarAttributes

open class SendDestinationViewModel : ViewModel() {

    /**
     * Both must be assigned before sendDestinationToCar makes a request.
     */
    open lateinit var repository: RemoteServiceRepository
    open lateinit var genericErrorConverter: ResourceErrorConverter2<Kamereon2Resource<SendToCarAttributes>>

    open val compositeDisposables = CompositeDisposable()

    open val response: MutableLiveData<Resource<Kamereon2Resource<SendToCarAttributes>>> = LiveEvent()

    open fun sendDestinationToCar(
        vin: String?,
        name: String?,
        address: String? = null,
        addressPosition: LatLng?,
        googlePlaceId: String? = null
    ){

        // response.value is set synchronously, so a call with a null vin must happen on the main
        // thread.
        vin?: run {
            response.value = Resource.error("GENERIC_ERROR")
            return
        }

        compositeDisposables.add(repository.postSendToCarDestination(
            vin = vin,
            name = name,
            address = address,
            lng = addressPosition,
            city = googlePlaceId
        ).compose(RxSchedulers.applySchedulersSingle())
            .subscribeWith(LiveDataSingleResultObserver(response, genericErrorConverter)))
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes pending requests but leaves the container usable, unlike dispose.
        compositeDisposables.clear()
    }
}

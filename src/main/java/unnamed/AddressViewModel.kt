package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable

import com.google.android.gms.maps.model.LatLng
import com.bradeza.googleservices.models.geocode.GeocodeResponse
import com.pelderio.shared.facades.Resource

open class AddressViewModel: VinViewModel() {
    /**
     * Must be assigned before resolveAddress is called, otherwise the lateinit access throws.
     */
    open lateinit var mapsApiService: MapsRepository

    open val currentAddress: MutableLiveData<Resource<GeocodeResponse>> by lazy { MutableLiveData<Resource<GeocodeResponse>>() }

    private val disposables = CompositeDisposable()

    /**
     * Resolves the address in which this position is located.
     */
    open fun resolveAddress(latLng:LatLng) {
        // Loading is posted on subscribe, before the scheduled request runs; the subscription is
        // tracked so onCleared can dispose it.
        disposables.b(mapsApiService.getAddress(latLng)
                .doOnSubscribe {
                    currentAddress.postValue(Resource.loading())
                }
                .compose(applySchedulersSingle())
                .a_4(PostResourceSingleObserver(currentAddress)))
    }

    /**
     * Called when the ViewModel is no longer being used.
     * Clears all pending subscriptions.
     */
    override fun onCleared() {
        super.onCleared()
        // Clearing disposes pending requests so no result is posted after the ViewModel is gone.
        disposables.clear()
    }
}

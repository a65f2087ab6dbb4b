/*
 * Holds the state for an address search screen: autocomplete results and a current address looked
 * up from a location, each published as a Resource through LiveData, plus a throttled stream of
 * error messages. mapsApiService must be set before complete or getAddress is called. Every
 * subscription goes into one CompositeDisposable, which is cleared with the ViewModel.
 * tryErrorMessage posts a key, then blocks that key until a timer of
 * AddressSearchActivity.ERROR_DELAY milliseconds reopens it.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.bradeza.googleservices.models.placedetails.PlaceDetailsResponse
import com.pelderio.shared.facades.Resource
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

class AddressViewModel : ViewModel() {

    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapsApiService: MapsRepository

    private val disposables = CompositeDisposable()

    var places: MutableLiveData<Resource<List<PlaceDetailsResponse>>> = MutableLiveData()

    var currentAddress: MutableLiveData<Resource<PlaceDetailsResponse>> = MutableLiveData()

    private val mutableErrorMessage: MutableLiveData<String> = MutableLiveData()

    val errorMessage: LiveData<String>
        get() {
            return mutableErrorMessage
        }

    // Per key: whether a new error message may be dispatched
    private val errorDispatchStates = HashMap<String, Boolean>()

    fun complete(
        input: String, location: LatLng? = null, showOnlyAddress: Boolean = true
    ) {
        // Results reach places through PostResourceSingleObserver, and each call adds another
        // subscription without cancelling earlier requests.
        disposables.add(
            mapsApiService.autocompleteWithPlaceDetail(input, location, showOnlyAddress)
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribeWith(PostResourceSingleObserver(places))
        )
    }

    fun getAddress(location: LatLng) {
        disposables.add(
            mapsApiService.placeDetailsFromLocation(location)
                .compose(RxSchedulers.applySchedulersMaybe())
                .subscribe(
                    { currentAddress.postValue(Resource.success(it)) },
                    { currentAddress.postValue(Resource.error(it.toString(), it.message)) },
                    // No result is posted as a success without data.
                    { currentAddress.postValue(Resource.success(null)) })
        )
    }

    fun tryErrorMessage(key: String) {
        // A key that has never been used gives null, which counts as open, so the first call for
        // any key always posts.
        val channelAvailable: Boolean? = errorDispatchStates[key]

        // For example, with two calls for the same key inside the delay, the first posts and
        // stores false, and the second sees false and does nothing until the timer stores true
        // again.
        if (channelAvailable != false) {
            setErrorMessage(key, true)

            // Reopen the channel for this key once the delay has passed
            disposables.add(Completable.timer(
                AddressSearchActivity.ERROR_DELAY, TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
                .observeOn(SchedulerProvider.mainThread())
                .subscribeWith(object : CompletableCallback() {
                    override fun onComplete() {
                        setErrorMessage(key, false)
                    }

                    // A failing timer also reopens the key, so an error does not leave it blocked.
                    override fun onError(error: Throwable) {
                        setErrorMessage(key, false)
                    }
                })
            )
        }
    }

    private fun setErrorMessage(key: String, dispatchingErrorMessage: Boolean) {
        // The stored value is the inverse of the flag: true means open, and false means a message
        // was just posted.
        errorDispatchStates[key] = !dispatchingErrorMessage

        if (dispatchingErrorMessage) {
            // postValue can be called from any thread, and observers receive the key itself as the
            // message text.
            mutableErrorMessage.postValue(key)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes the pending map requests and error timers that are still running.
        disposables.clear()
    }

}

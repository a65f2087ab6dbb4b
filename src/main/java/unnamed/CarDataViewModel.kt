package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * The ViewModel for requesting and presenting fresh data from a car.
 */
open class CarDataViewModel(private val repo: CarRepository) : ViewModel() {

    // Can be used to manage the disposables of the subscription to the Single
    private val disposables = CompositeDisposable()

    // Internal LiveData used to store the car data
    private val carDataSource = MutableLiveData<Resource<Car>>()

    // Exposed externally as a LiveData, each value wrapped in a one-shot Event
    open val carData: LiveData<Event<Resource<Car>>> = Transformations.map(carDataSource) {
        // Each value is wrapped in an Event so one result can be handled once, not again on
        // resubscribe or rotation.
        Event(it)
    }

    /**
     * Each call starts a new request; earlier ones keep running until onCleared, and whichever
     * finishes last sets the value.
     */
    open fun getCarData(car: Car) {
        /**
         This is building a Single from the Car Repository, with the following RX configs:
         - doOnSubscribe:
         Say that we're starting a request for the data, so that the view can switch to loading state
         - compose:
         applies the schedulers on which RX is executing, and on which it's posting the result
         - subscribe:
         starts the RX chain, the observer sets the result into carDataSource
         - addTo:
         adds the RX Subscription to the CompositeDisposable so that it get disposed when the ViewModel is cleared
         */

        repo.getCarConnectivity(car)
                .doOnSubscribe { carDataSource.postValue(Resource.loading()) }
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribeWith(PostResourceSingleObserver(carDataSource))
                .addTo(disposables)
    }

    /**
     * Public so owners and tests can trigger cleanup directly. clear() keeps the container usable,
     * unlike dispose(), so getCarData still works afterwards.
     */
    public override fun onCleared() {
        // This disposes the subscription with the RX scheduler so that:
        // - we cancel the request in case it was under way
        // - we avoid a memory leak
        disposables.clear()
    }
}

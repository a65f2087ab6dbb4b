/*
 * Loads a list of map items from an Rx Single and publishes the outcome through LiveData. A
 * subclass supplies parseResponse, which turns the raw response T into a list of MappableItem<V>.
 * fetchMappableItems runs that mapping on the schedulers from RxSchedulers and hands the result to
 * PlaceSearchSubscriber, which writes a success or error Resource into mappableItems and clears
 * selectedPlace. Each fetch first disposes earlier subscriptions, so only the latest request can
 * post, and onCleared disposes whatever remains.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.observers.DisposableSingleObserver

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.accenture.myrenault.features.navigation.gas.NoResultsException
import com.bradeza.configurator.central.network.exceptions.NoNetworkException
import com.pelderio.shared.facades.Resource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

abstract class BaseMappableViewModel<T, V, K>(application: Application) : AndroidViewModel(application), ResponseParser<T, V>, CallFactory<T, K> {

    open var mappableItems: MutableLiveData<Resource<List<MappableItem<V>>>> = MutableLiveData()
    open val selectedPlace: MutableLiveData<MappableItem<V>> = MutableLiveData()

    protected open val compositeDisposable = CompositeDisposable()

    /**
     * Starts the fetch and returns the LiveData at once; its value arrives later, once the Single
     * completes.
     */
    open fun getExtendedItems(methodResult: Single<T>): MutableLiveData<Resource<List<MappableItem<V>>>> {
        fetchMappableItems(methodResult)
        return mappableItems
    }

    open fun fetchMappableItems(methodResult: Single<T>) {
        compositeDisposable.clear()
        compositeDisposable.add(
            methodResult
                .map { parseResponse(it)!! }
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribeWith(PlaceSearchSubscriber(selectedPlace, mappableItems))
        )
    }

    open fun newSearchIsLaunch(){
        PreferencesManager.getInstance().setBoolean("new_place_selected",true)
    }

    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    class PlaceSearchSubscriber<V>(
        private val selectedPlace: MutableLiveData<MappableItem<V>>,
        private val mappableItems: MutableLiveData<Resource<List<MappableItem<V>>>>
    ) : DisposableSingleObserver<List<MappableItem<V>>>() {
        override fun onSuccess(t: List<MappableItem<V>>) {
            selectedPlace.value = null
            mappableItems.value = Resource.success(t)
        }

        override fun onError(e: Throwable) {
            selectedPlace.value = null
            when(e){
                is NoResultsException -> mappableItems.value = Resource.error("ZERO_RESULTS", data = null)
                is NoNetworkException -> mappableItems.value = Resource.error("NO_INTERNET", data = null)
                else -> mappableItems.value = Resource.error(e.toString(), null)
            }
        }
    }
}

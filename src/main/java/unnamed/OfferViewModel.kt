/*
 * Loads user offers and car offers from OfferRepository, filters out null and no-longer-valid
 * offers, and wraps each result in Resource LiveData. Car offers follow the vin LiveData: setVin
 * changes it, and putVinToRetrieveCarOffers starts a fresh request for each new VIN. All
 * subscriptions are cleared with the view model.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.switchMap

import com.bradeza.torvaza.OfferRepository
import com.bradeza.torvaza.models.Offer
import com.pelderio.shared.facades.Resource

import io.reactivex.disposables.CompositeDisposable
import unnamed.RxSchedulers.applySchedulersMaybe

open class OfferViewModel(private val offerRepository: OfferRepository) : BaseViewModel() {

    override fun getTag(): String = OfferViewModel::class.java.simpleName

    /**
     * Must be set before any retrieve call, because every subscription passes it to
     * ConvertingResourceSingleObserver.
     */
    open lateinit var genericErrorConverter: ResourceErrorConverter2<List<Offer>>

    open var vin = MutableLiveData<String>()
    private val disposables: CompositeDisposable = CompositeDisposable()

    open fun setVin(newVin: String?) {
        // Ignores an equal VIN so the switchMap doesn't start a duplicate request.
        if (newVin != vin.value) {
            vin.value = newVin
        }
    }

    open fun retrieveUserOffersResult(): LiveData<Resource<List<Offer>>> {
        // Each call returns a new LiveData backed by its own subscription.
        val result = MutableLiveData<Resource<List<Offer>>>()
        disposables.add(
                offerRepository.getOffers(OfferRepository.TYPE.USER)
                        .map(UserOffersFilter)
                        .compose(applySchedulersMaybe())
                        .subscribeWith(
                                ConvertingResourceSingleObserver(result, genericErrorConverter)
                        )
        )
        return result
    }

    open fun retrieveCarOffersResult(newVin: String?): LiveData<Resource<List<Offer>>> {
        val result = MutableLiveData<Resource<List<Offer>>>()

        // A null or empty VIN yields an error Resource at once, with no repository call.
        if (newVin.isNullOrEmpty()) {
            result.value = Resource.error("Empty vin")
        } else {
            // The repository's vin is set before the CAR request is made.
            offerRepository.vin = newVin
            disposables.add(
                    offerRepository.getOffers(OfferRepository.TYPE.CAR)
                            .map(CarOffersFilter)
                            .compose(applySchedulersMaybe())
                            .subscribeWith(
                                    ConvertingResourceSingleObserver(result, genericErrorConverter)
                            )
            )
        }
        return result
    }

    /**
     * Each vin change calls retrieveCarOffersResult and switches to the LiveData it returns.
     */
    open fun putVinToRetrieveCarOffers(): MutableLiveData<Resource<List<Offer>>> = switchMap(vin) { retrieveCarOffersResult(it) } as MutableLiveData<Resource<List<Offer>>>

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}

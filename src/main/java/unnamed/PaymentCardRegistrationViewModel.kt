/*
 * Fetches the add-card URLs through GetAddCardUrlsUseCase, converts the domain result to
 * AddCardUrlsUiModel and publishes it, or a converted error, as a Resource through a read-only
 * LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.paymentcard.ui.model.AddCardUrlsUiModel
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class PaymentCardRegistrationViewModel @Inject constructor() : ViewModel() {

    /**
     * Injected through setters after construction, so both lateinit fields must be set before
     * retrieveAddCardUrls runs, or it throws UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var addCardUrlsUseCase: GetAddCardUrlsUseCase
    @set:Inject
    lateinit var addCardUrlsErrorConverter: ResourceErrorConverter2<AddCardUrlsUiModel>

    private val cardUrlsLiveData = MutableLiveData<Resource<AddCardUrlsUiModel>>()
    val addCarUrlsLiveData: LiveData<Resource<AddCardUrlsUiModel>>
        get() = cardUrlsLiveData

    private val disposables: CompositeDisposable = CompositeDisposable()

    fun retrieveAddCardUrls() {
        addCardUrlsUseCase.execute()
            .compose(RxSchedulers.applySchedulersSingle())
            .map { AddCardUrlsUiModel.fromDomain(it) }
            .subscribeWith(
                LiveDataSingleResultObserver(
                    cardUrlsLiveData,
                    addCardUrlsErrorConverter
                )
            )
            .addTo(disposables)
    }
}

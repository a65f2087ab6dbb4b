/*
 * Submits a named payment card for an order through AddPaymentCardUseCase and publishes the
 * outcome as a Resource in LiveData, with failures mapped by the error converter. Each
 * subscription is kept in disposables and cleared in onCleared, so pending work stops when the
 * view model is discarded.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class AddUserPaymentCardViewModel @Inject constructor(
    private val addUserPaymentCardUseCase: AddPaymentCardUseCase,
    private val genericErrorConverter: ResourceErrorConverter2<AddCardResponse>
) : ViewModel() {

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val addUserPaymentResponseData: MutableLiveData<Resource<AddCardResponse>> = MutableLiveData()
    val addUserPaymentResponse: LiveData<Resource<AddCardResponse>> = addUserPaymentResponseData

    /**
     * Repeated calls start separate requests that share one LiveData.
     */
    fun addUserPaymentCard(orderId: String, cardLabel: String) {
        addUserPaymentCardUseCase.execute(orderId, cardLabel)
            .compose(RxSchedulers.applySchedulers())
            .subscribeWith(
                LiveDataResultObserver(
                    addUserPaymentResponseData,
                    genericErrorConverter
                )
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}

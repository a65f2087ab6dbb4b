/*
 * Runs delete, rename and refresh requests for the card screen and turns each Rx result or error
 * into a value on a LiveData the fragment observes. Delete and rename publish a start state
 * synchronously, then one state per outcome. All subscriptions share one CompositeDisposable that
 * onCleared clears.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.paymentcard.domain.model.LabelCardAlreadyExistException
import com.bradeza.configurator.central.network.exceptions.NoNetworkException
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class PaymentCardManagementViewModel(
          private val deleteUserPaymentCardUseCase: DeletePaymentCardUseCase,
          private val updatePaymentCardUseCase: RenamePaymentCardUseCase,
          private val updateAllPaymentCardsUseCase: UpdatePaymentCardsUseCase,
          private val genericErrorConverter: ResourceErrorConverter2<Int>,
          readPaymentCardUseCase: RetrievePaymentCardsUseCase,
          paymentCardUiModelMapper: PaymentCardMapper2
) : ViewModel() {

  private val disposables = CompositeDisposable()

  /**
   * Mutable sources stay private behind read-only LiveData, so only this class publishes states.
   */
  private val deleteUserPaymentResponseSource = MutableLiveData<CardFlowState>()
  val deleteUserPaymentResponse: LiveData<CardFlowState> = deleteUserPaymentResponseSource

  private val updatePaymentCardLabelResponseSource = MutableLiveData<NonInstantiableHolder>()
  val updatePaymentCardLabelResponse: LiveData<NonInstantiableHolder> = updatePaymentCardLabelResponseSource

  private val updatePaymentCardResponseSource = MutableLiveData<Resource<Int>>()
  val updatePaymentCardResponse: LiveData<Resource<Int>> = updatePaymentCardResponseSource

  /**
   * Built once at construction; each list from the read use case is converted to UI models by the
   * mapper.
   */
  val allStoredPaymentCards: LiveData<List<PaymentCardUiModel>> = readPaymentCardUseCase.execute().map { domain -> paymentCardUiModelMapper.fromDomain(domain) }

  fun deletePaymentCard(idCard: String) {
    // Published first so the fragment shows its loader at once.
    deleteUserPaymentResponseSource.value = CardFlowStateSuccess
    deleteUserPaymentCardUseCase.execute(idCard)
            .compose(RxSchedulers.applySchedulersSingle())
            .subscribe(Consumer { countResponse ->
              if (countResponse is EmptyPaymentCardResult) {
                deleteUserPaymentResponseSource.setValue(CardFlowStateCancelled)
              } else if (countResponse is CountResponseNotEmpty) {
                deleteUserPaymentResponseSource.value = CardFlowStateFailure
              }
            }, Consumer { e ->
              if (e is NoNetworkException) {
                deleteUserPaymentResponseSource.setValue(CardFlowStateLoading)
              } else {
                deleteUserPaymentResponseSource.value = CardFlowStateIdle
              }
            })
            .addTo(disposables)
  }

  fun updatePaymentCardLabel(idCard: String, label: String) {
    updatePaymentCardLabelResponseSource.value = CardFlowEventReset
    updatePaymentCardUseCase.execute(idCard, label)
            .compose(RxSchedulers.applySchedulersCompletable())
            .subscribe(Action {
              updatePaymentCardLabelResponseSource.value = CardFlowEventCancel
            }, Consumer { error ->
              if (error is NoNetworkException) {
                updatePaymentCardLabelResponseSource.setValue(CardFlowEventRetry)
              } else if (error is LabelCardAlreadyExistException) {
                updatePaymentCardLabelResponseSource.setValue(CardFlowEventSubmit)
              } else {
                updatePaymentCardLabelResponseSource.setValue(CardFlowEventStart)
              }
            })
            .addTo(disposables)
  }

  /**
   * Reloads the cards, keeps only their count via ListSizeMapper, and lets
   * LiveDataSingleResultObserver publish the outcome as a Resource, with genericErrorConverter.
   */
  fun updateAllPaymentCards() {
    updateAllPaymentCardsUseCase.execute()
            .map(ListSizeMapper)
            .compose(RxSchedulers.applySchedulersSingle())
            .subscribeWith(LiveDataSingleResultObserver(updatePaymentCardResponseSource, genericErrorConverter))
            .addTo(disposables)
  }

  public override fun onCleared() {
    // clear disposes every pending subscription but leaves the container usable.
    disposables.clear()
  }
}

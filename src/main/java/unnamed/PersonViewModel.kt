/*
 * Holds two independent streams. The person is read once from the local database on request and
 * delivered as a Resource. The payment cards come from a use case and are mapped to UI models. The
 * three lateinit dependencies must be assigned before retrievePerson runs.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.pelderio.personrepo.models.GPerson
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * The signed-in person for the main shell (MainActivity reads the terms acceptance from it) and
 * the person's payment cards. The repository, preferences and error converter are set after
 * construction (PersonViewModelFactory).
 */
class PersonViewModel(private val retrievePaymentCardsUseCase: RetrievePaymentCardsUseCase,
                      private val paymentCardMapper: PaymentCardMapper2) : ViewModel() {

    /**
     * Reading any of these three before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var personRepository: PersonRepository
    lateinit var prefs: PreferencesManager
    lateinit var errorConverter: ResourceErrorConverter2<GPerson>

    private val personMutableLiveData = MutableLiveData<Resource<GPerson>>()
    val personLiveData: LiveData<Resource<GPerson>> = personMutableLiveData

    /**
     * The cards as the payment-card repository holds them, mapped for display.
     */
    val userPaymentCards: LiveData<Resource<List<PaymentCardUiModel>>> by lazy {
        // Built on first read, so the use case runs only when something observes the cards. Every
        // value is wrapped as a success, so this stream never reports loading or error states.
        Transformations.map(retrievePaymentCardsUseCase.execute()) { cards ->
            Resource.success(paymentCardMapper.fromDomain(cards))
        }
    }

    /**
     * Holds the person reads so that onCleared can cancel any still pending.
     */
    private val disposables = CompositeDisposable()

    /**
     * Reads the person that the start-up stored (by the stored person id) into personLiveData.
     */
    fun retrievePerson() {
        // The id comes from preferences at call time, so a later call reads whichever person id is
        // stored then. Results and converted errors both land in personLiveData.
        personRepository.getPersonByIdFromDb(prefs.getPersonId()).toObservable()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(LiveDataResultObserver(personMutableLiveData, errorConverter))
                .addTo(disposables)
    }

    /**
     * clear cancels pending reads but leaves the container usable; the view model is finished
     * after this anyway.
     */
    public override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

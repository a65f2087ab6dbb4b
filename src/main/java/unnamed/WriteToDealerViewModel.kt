/*
 * Loads the stored person for the saved person id and sends dealer messages. Each result is
 * published as a Resource through read-only LiveData, while the mutable copies stay private. Every
 * subscription is collected in one CompositeDisposable, which is cleared in onCleared.
 */
package unnamed

import okhttp3.ResponseBody
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.personrepo.models.GPerson
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class WriteToDealerViewModel(
    val personRepository: PersonRepository,
    val writeToDealerUseCase: DealerMessageService,
    val dealerFormUiMapper: DealerFormUiMapper,
    val prefs: PreferencesManager,
    val genericErrorConverter: ResourceErrorConverter2<GPerson>
) : ViewModel() {
    private val personMutableLiveData = MutableLiveData<Resource<GPerson>>()
    val personLiveData: LiveData<Resource<GPerson>> = personMutableLiveData

    private val responseMutableLiveData = MutableLiveData<Resource<ResponseBody>>()
    val responseWriteFromServer: LiveData<Resource<ResponseBody>> = responseMutableLiveData

    private var disposables = CompositeDisposable()

    fun retrievePerson() {
        val personId = prefs.getPersonId()
        // The database lookup is turned into an Observable so its result reaches
        // personMutableLiveData through LiveDataResultObserver.
        personRepository.getPersonByIdFromDb(personId).toObservable()
            .compose(RxSchedulers.applySchedulers())
            .subscribeWith(LiveDataResultObserver(personMutableLiveData, genericErrorConverter))
            .addTo(disposables)
    }

    fun writeToDealer(dealerFormUi: DealerFormUi) {
        // The UI form is mapped to a DealerForm before sending, and the response lands in
        // responseMutableLiveData.
        writeToDealerUseCase.sendMessage(
            dealerFormUiMapper.toDealerForm(dealerFormUi)
        )
            .compose(RxSchedulers.applySchedulersSingle())
            .subscribeWith(PostResourceSingleObserver(responseMutableLiveData))
            .addTo(disposables)
    }

    public override fun onCleared() {
        // clear disposes every subscription while leaving the container reusable, so no result is
        // posted after the view model is gone.
        disposables.clear()
        super.onCleared()
    }
}

/*
 * Exposes the repository's communication preferences, created on first access, and posts edited
 * lists, reporting each post result through onFormPost.
 */
package unnamed

import retrofit2.Response

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelderio.personrepo.models.CommunicationPreference
import com.pelderio.shared.facades.Resource

import io.reactivex.disposables.CompositeDisposable

class CommunicationsViewModel(private val personRepository: PersonRepository) : ViewModel() {

    private val disposables: CompositeDisposable = CompositeDisposable()

    val preferencesLiveData by lazy { personRepository.getCommunicationPreferences() }

    val onFormPost: MutableLiveData<Resource<Response<Void>>> = LiveEvent<Resource<Response<Void>>>()

    /**
     * Each call adds its own subscription, and PostResourceSingleObserver writes the outcome to
     * onFormPost.
     */
    fun updatePreferences(communicationPreferences: List<CommunicationPreference>) {
        disposables.add(
                personRepository.updateCommunicationPreferences(communicationPreferences)
                        .compose(RxSchedulers.applySchedulersSingle())
                        .subscribeWith(PostResourceSingleObserver(onFormPost))
        )
    }

    /**
     * Clearing the disposables stops pending posts once the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}

package unnamed

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The view model which encapsulates CGU acceptance related business logic.
 */
open class CguViewModel : ViewModel() {

    @Inject
    lateinit var personRepository: PersonRepository

    @Inject
    lateinit var genericErrorConverter: ResourceErrorConverter2<Unit>

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val cguUpdateResult: MutableLiveData<Resource<Unit>> = MutableLiveData()

    /**
     * Provides the CGU acceptance update result.
     */
    val updateCguLiveData: LiveData<Resource<Unit>>
        get() = cguUpdateResult

    /**
     * Sends the CGU acceptance and publishes the result through [updateCguLiveData].
     */
    fun validateCgu() {
        // The subscription is kept so onCleared can drop it if the dialog goes away before the
        // request ends.
        disposables.add(
            personRepository
                .updateCguAcceptance(true)
                .map { Unit }
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(ResourceObserver2(cguUpdateResult, genericErrorConverter))
        )
    }

    /**
     * Clearing stops delivery to the live data after the view model is gone.
     */
    public override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}

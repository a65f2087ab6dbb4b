/*
 * Loads a person from the local database and patches their phone number through the API,
 * publishing each outcome as a Resource. retrieveUser must succeed before patchNumber, which reads
 * the person cached in userResult. Patch outcomes are wrapped in a fresh Event per value by
 * mapping patchResultSource. personRepository must be set before use, and all subscriptions share
 * one CompositeDisposable that onCleared clears.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.pelderio.personrepo.models.GPerson
import com.pelderio.shared.facades.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import unnamed.RxSchedulers.applySchedulersSingle
import io.reactivex.schedulers.Schedulers

class PersonPatchViewModel: ViewModel() {

    lateinit var personRepository: PersonRepository

    /**
     * Created on first access through ResultLiveDataFactory; retrieveUser returns this same
     * instance on every call.
     */
    private val userResult: MutableLiveData<Resource<GPerson>> by lazy(ResultLiveDataFactory)
    private val patchResultSource = MutableLiveData<Resource<BoundPerson>>()

    val patchResult: LiveData<Event<Resource<BoundPerson>>> = Transformations.map(patchResultSource, OneShotEventMapper)

    val compositeDisposable = CompositeDisposable()

    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun retrieveUser(personId: String): MutableLiveData<Resource<GPerson>> {
        if (personId.isBlank()) {
            // A blank id sets an error synchronously with setValue, so this call must run on the
            // main thread.
            userResult.value = Resource.error("Invalid parameters", null)
        } else {
            compositeDisposable.add(
                    personRepository.getPersonByIdFromDb(personId)
                            .compose(applySchedulersSingle())
                            .subscribeWith(PostResourceSingleObserver(userResult))
            )
        }
        return userResult
    }

    fun patchNumber(phoneNumber: String, areaCode: String, country: String) {
        val fetchedPerson = userResult.value?.data
        PhoneUtils.updatePhone(fetchedPerson, phoneNumber, areaCode)

        val fetchedBoundPerson = fetchedPerson?.toBoundView()
        // Without a loaded person or a person id, an error is set instead of calling the API.
        if (fetchedPerson?.personId != null
                && fetchedBoundPerson != null) {
            personRepository.updatePersonFromApi(
                    personId = fetchedPerson.personId,
                    country = country,
                    boundView = fetchedBoundPerson,
                    gPerson = fetchedPerson)
                    .map(BoundViewMapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(LiveDataResourceSubscriber(patchResultSource))
                    .addTo(compositeDisposable)
        } else {
            patchResultSource.value = Resource.error("Invalid parameters", null)
        }
    }

    companion object

}

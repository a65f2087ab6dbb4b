/*
 * Deletes the user's account in one reactive chain and loads the deletion reasons, posting each
 * outcome as a Resource to a lazily built event holder. Deletion reads the person from the local
 * store, logs in with the first email and the password, calls the deletion endpoint, then clears
 * local data, with work on the io scheduler and results delivered on the main thread. All
 * dependencies are lateinit and must be assigned before either public call; both subscriptions
 * share one CompositeDisposable.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.ViewModel
import retrofit2.HttpException
import retrofit2.Response

import android.text.TextUtils
import com.pelderio.authentication.gigya.models.GLoginResponse
import com.pelderio.personrepo.models.GPerson
import com.pelderio.shared.errorhandling.gigya.GigyaLoginError
import com.pelderio.shared.errorhandling.gigya.NoEmailError
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.models.CancellationReasonsResponse

open class DeleteAccountViewModel : ViewModel() {

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException;
     * deleteAccount uses all but cancelApiService, which only getDeletionReasons needs.
     */
    lateinit var preferencesManager: PreferencesManager
    lateinit var gigyaAPIService: GigyaJwtService
    lateinit var cancelApiService: CancellationReasonsRepository
    lateinit var personRepository: PersonRepository
    lateinit var wiredAPIService: PersonService
    lateinit var gigyaLoginErrorConverter: GigyaErrorConverter<Boolean>
    lateinit var appCleaner: AppDatabases

    /**
     * Built on first read of deleteResult, so the early failure posts and the chain's observer
     * share this one instance.
     */
    private val deleteResultLazy = lazy(fun (): LiveEvent<Resource<Boolean>> {
        return LiveEvent()
    })

    val deleteResult: LiveEvent<Resource<Boolean>>
        get() = deleteResultLazy.value
    private val reasonResultLazy = lazy(fun (): LiveEvent<Resource<CancellationReasonsResponse>> {
        return LiveEvent()
    })

    public val getReasonResult: LiveEvent<Resource<CancellationReasonsResponse>> get() = reasonResultLazy.value
    private val disposables = CompositeDisposable()

    /**
     * Delete the account with a given password
     * Basic logic:
     * 1) Check if the account and the user are valid
     * 2) Get the user email
     * 3) Login the user with the password
     * 4) Call Deletion API
     * 5) Clear everything
     * 6) Post the boolean result to [deleteResult]
     */
    fun deleteAccount(password: String?, reason: String?, reasonCode: String?) {
        val personId = preferencesManager.getPersonId()
        val accountId = preferencesManager.getWiredAccountId()

        // Validation failures post an error and return before any request, so no subscription is
        // added.
        if (personId.isBlank() || accountId.isBlank()) {
            deleteResult.postValue(Resource.error("GENERIC_ERROR", "Can't delete account without person or account id"))
            return
        }

        // isEmpty is true for null as well as an empty string, so password.orEmpty() below always
        // receives the real non-empty value.
        if (TextUtils.isEmpty(password)) {
            deleteResult.postValue(Resource.error("NO_PASSWORD", "No password"))
            return
        }

        this.disposables.add(personRepository.getPersonByIdFromDb(personId)
            .subscribeOn(Schedulers.io())
            .flatMap(fun (gPerson: GPerson): SingleSource<GLoginResponse>? {
                // Only the first stored email is used; a missing or empty list throws, failing the
                // Single so the observer receives an error.
                val gPersonEmail = gPerson.emails?.firstOrNull()?: throw NoEmailError("Can't delete an account with no email")
                val loginRequest = GLoginRequest(gPersonEmail.emailValue.orEmpty(), password.orEmpty(), gigyaAPIService.apiConnect.apiKey, 24 * 60 * 60L)
                return gigyaAPIService.endpoint.login(loginRequest.toMap()).subscribeOn(Schedulers.io())
            })
            .flatMap(fun (gLoginResponse: GLoginResponse): SingleSource<Response<Void>>? {
                // Any nonzero errorCode stops the chain before the deletion request is made.
                if (gLoginResponse.errorCode != 0) {
                    throw GigyaLoginError(gLoginResponse.errorCode)
                }
                return wiredAPIService.deleteAccount(accountId, reason, reasonCode)
                    .subscribeOn(Schedulers.io())
            })
            .flatMap(fun (apiResponse: Response<Void>): SingleSource<Boolean>? {
                // Local data is cleared only after the deletion call succeeds; an HTTP error status
                // fails the chain instead. The response body is not inspected.
                if (!apiResponse.isSuccessful) {
                    throw HttpException(apiResponse)
                }
                return appCleaner.buildClearAllSingle()
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(LiveDataSingleResultObserver(deleteResult, gigyaLoginErrorConverter)))
    }

    fun getDeletionReasons() {
        disposables.add(
            cancelApiService.getCancellationReasons("ACCOUNTCANCELREASON")
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribeWith(PostResourceSingleObserver(getReasonResult))
        )
    }

    /**
     * Clearing cancels any chain still running, so nothing is posted after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}

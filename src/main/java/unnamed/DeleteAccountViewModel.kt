package unnamed

import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response as ApiResponse

import android.text.TextUtils
import com.pelderio.authentication.gigya.models.GLoginResponse
import com.pelderio.personrepo.models.GPerson
import com.pelderio.shared.errorhandling.gigya.GigyaLoginError
import com.pelderio.shared.errorhandling.gigya.NoEmailError
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.models.CancellationReasonsResponse

open class DeleteAccountViewModel : ViewModel() {

    lateinit var preferencesManager: PreferencesManager
    lateinit var gigyaAPIService: GigyaApiService
    lateinit var cancelApiService: DeleteAccountApiService
    lateinit var personRepository: PersonRepository
    lateinit var wiredAPIService: PersonApiService
    lateinit var gigyaLoginErrorConverter: GigyaLoginErrorConverter<Boolean>
    lateinit var appCleaner: AppDatabases

    /**
     * The live events are created on first access rather than at construction.
     */
    private val deleteResultLazy = lazy(fun (): SingleLiveEvent<Resource<Boolean>> {
        return SingleLiveEvent()
    })

    val deleteResult: SingleLiveEvent<Resource<Boolean>>
        get() = deleteResultLazy.value
    private val reasonResultLazy = lazy(fun (): SingleLiveEvent<Resource<CancellationReasonsResponse>> {
        return SingleLiveEvent()
    })

    public val getReasonResult: SingleLiveEvent<Resource<CancellationReasonsResponse>> get() = reasonResultLazy.value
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

        // Both ids are needed: the person id loads the email and the account id targets deletion.
        if (personId.isBlank() || accountId.isBlank()) {
            deleteResult.postValue(Resource.error("GENERIC_ERROR", "Can't delete account without person or account id"))
            return
        }

        // Null and empty passwords are both rejected here without any network call.
        if (TextUtils.isEmpty(password)) {
            deleteResult.postValue(Resource.error("NO_PASSWORD", "No password"))
            return
        }

        this.disposables.add(personRepository.getPersonByIdFromDb(personId)
            .b(hmn.c())
            .flatMap(fun (gPerson: GPerson): SingleSource<GLoginResponse>? {
                // A person without any email fails the chain with NoEmailError before a login is
                // attempted.
                val gPersonEmail = gPerson.emails?.firstOrNull()?: throw NoEmailError("Can't delete an account with no email")
                // The last argument is one day in seconds: 24 * 60 * 60 = 86400.
                val loginRequest = LoginRequest(gPersonEmail.getEmailValue(), password, gigyaAPIService.apiConnect.getApiKey(), 24 * 60 * 60L)
                return gigyaAPIService.endpoint.login(loginRequest.toMap()).b(hmn.c())
            })
            .flatMap(fun (gLoginResponse: GLoginResponse): SingleSource<ApiResponse>? {
                // A nonzero login error code aborts before the deletion API is called, so a wrong
                // password deletes nothing.
                if (gLoginResponse.getErrorCode() != 0) {
                    throw GigyaLoginError(gLoginResponse.getErrorCode())
                }
                return wiredAPIService.deleteAccount(accountId, reason, reasonCode)
                    .b(hmn.c())
            })
            .flatMap(fun (apiResponse: ApiResponse): SingleSource<Boolean>? {
                // Local data is cleared only after the deletion call succeeds; its response body
                // is not inspected.
                return appCleaner.buildClearAllSingle()
            })
            .a(hgz.a())
            .subscribeWith(LiveDataSingleResultObserver(deleteResult, gigyaLoginErrorConverter)))
    }

    fun getDeletionReasons() {
        disposables.add(
            cancelApiService.getCancellationReasons("ACCOUNTCANCELREASON")
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribeWith(PostResourceSingleObserver(getReasonResult))
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending requests so results are not posted after the view model is gone.
        disposables.clear()
    }
}

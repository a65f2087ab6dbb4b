/*
 * Changes the user's password using the account id and country held in preferences, and publishes
 * the outcome as a one-shot event through getUpdatePasswordLiveData. Each call adds its
 * subscription to compositeDisposable, which onCleared clears.
 */
package unnamed

import okhttp3.ResponseBody
import androidx.lifecycle.ViewModel
import com.pelderio.shared.facades.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class PasswordViewModel : ViewModel() {
    @Inject lateinit var prefs: PreferencesManager
    @Inject lateinit var personRepo: PersonRepository

    val compositeDisposable = CompositeDisposable()

    private val updatePasswordResult = LiveEvent<Resource<ResponseBody>>()

    fun getUpdatePasswordLiveData(): LiveEvent<Resource<ResponseBody>> {
        return updatePasswordResult
    }

    fun updatePassword(password: String, newPassword: String) {
        // Both values are read at call time, so a change in preferences applies to the next
        // request.
        val step3accountId = prefs.wiredAccountId

        val country = prefs.wiredCountry
        compositeDisposable.add(
            personRepo.updatePassword(step3accountId, password, newPassword, country)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(ResourceObserver(updatePasswordResult))
        )
    }

    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}

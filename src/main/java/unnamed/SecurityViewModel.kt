/*
 * Runs the phone verification off the caller's thread through Rx and publishes the result as a
 * Resource in LiveData that activities observe.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.security.safetynet.models.TimedSecurityInfo
import com.pelderio.shared.facades.Resource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

open class SecurityViewModel(
    private var rootDetectorService: SafetyNetChecker,
) : ViewModel() {
    private val timedSecurityInfoLiveData = MutableLiveData<Resource<TimedSecurityInfo?>>()
    open val timedSecurityInfoLiveDataResource: MutableLiveData<Resource<TimedSecurityInfo?>>
        get() = timedSecurityInfoLiveData
    private val disposables = CompositeDisposable()

    public override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    open fun launchPhoneVerification() {
        // Disposing the previous subscription first means only the latest verification can post
        // its result.
        disposables.clear() // avoid multiple service calls
        disposables.add(
            Observable.fromCallable { rootDetectorService.launchPhoneVerification() }
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(ResourceObserver(timedSecurityInfoLiveDataResource)),
        )
    }
}

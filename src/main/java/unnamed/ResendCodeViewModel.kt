/*
 * Asks the Gigya service to resend a verification code and reports the result through one shared
 * LiveEvent. A blank token posts an error at once without any request; otherwise the request is
 * subscribed on the io scheduler and a StatusResourceObserver pushes its outcome, with
 * subscriptions cleared when the view model is cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.gigya.socialize.GSObject
import com.gigya.socialize.GSResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

open class ResendCodeViewModel:ViewModel() {
	
	private var resendResult: LiveEvent<Resource2<GSResponse>>? = null
	open lateinit var gigyaAPIService: GigyaJwtService
	
	private val disposables = CompositeDisposable()
	
	open fun resentReactivationCode(regToken: String): LiveEvent<Resource2<GSResponse>> {
		// Created lazily once, so repeated calls return the same event object.
		if (resendResult == null){
			resendResult = LiveEvent()
		}
		
		if (regToken.isBlank()){
			resendResult?.value = Resource2.error("Invalid parameters", GenericErrorResponse("WIRED", "REG_TOKEN is empty"))
			return resendResult as LiveEvent<Resource2<GSResponse>>
		}
		
		val resendCodeObs = GigyaJwtService
				.sendRequest("accounts.resendVerificationCode", GSObject().apply {
					put("regToken", regToken)
				})
		
		disposables.add(resendCodeObs.toObservable()
				.subscribeOn(Schedulers.io())
				.compose(RxSchedulers.applySchedulers())
				.subscribeWith(StatusResourceObserver(resendResult, AnalyticsTracker())))

		return resendResult as LiveEvent<Resource2<GSResponse>>
	}
	
	override fun onCleared() {
		super.onCleared()
		disposables.clear()
	}
}

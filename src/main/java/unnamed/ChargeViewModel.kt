/*
 * Starts an instant charge for a VIN on an IO thread and publishes each resulting ChargeStatus
 * through LiveData, wrapped in an Event. The use case must be assigned before postInstantCharge is
 * called. clear() drops any running subscription.
 */
package unnamed

import io.reactivex.observers.DisposableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable

import androidx.lifecycle.LiveData

import com.accenture.myrenault.features.charge.view.ChargeStatus

import renault.glue.kamareon.longpoll.domain.models.PollStatusDomain

class ChargeViewModel {

    /**
     * This is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var postChargeUseCase: ChargeStarter

    private val compositeDisposable = CompositeDisposable()

    private val chargeUiModel = MutableLiveData<Event<ChargeUiModel>>()
    val chargeUIModel: LiveData<Event<ChargeUiModel>>
        get() = chargeUiModel

    /**
     * Post an instant charge.
     * @param vin the vehicle id number
     */
    fun postInstantCharge(vin: String?) {
        // if no vin, return our end-status
        if (vin.isNullOrBlank()) {
            chargeUiModel.postValue(Event(ChargeUiModel(ChargeStatus.ERROR)))
            return
        }

        // Kept in the composite so that clear() can cancel a charge request that is still in
        // flight.
        compositeDisposable.add(
            postChargeUseCase.startCharge(PostChargeRequest(vin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Result2<PollStatusDomain>>() {
                    override fun onNext(result: Result2<PollStatusDomain>) {
                        // Each emission from the use case produces its own Event, so several
                        // statuses may reach observers for a single request.
                        val data = ChargeUiModel(ChargeStatus.fromDomain(result))
                        chargeUiModel.postValue(Event(data))
                    }
                    override fun onError(e: Throwable) {
                        chargeUiModel.postValue(Event(ChargeUiModel(ChargeStatus.ERROR)))
                    }
                    override fun onComplete() {
                        // Not used
                    }
                })
        )
    }

    fun clear() {
        // clear() disposes the subscriptions but leaves the composite reusable, so later charges
        // can still be posted.
        compositeDisposable.clear()
    }
}

/*
 * Sends and validates one-time codes for a VIN through CarRepository, publishing each step as a
 * Resource on two LiveEvents. The three lateinit dependencies must be assigned before either
 * method is called, or access throws UninitializedPropertyAccessException. Validation also reloads
 * the car list before it reports. All subscriptions share one CompositeDisposable, cleared in
 * onCleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.pelderio.shared.facades.Resource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import unnamed.RxSchedulers.applySchedulersCompletable
import unnamed.RxSchedulers.applySchedulersSingle

class OtpViewModel : ViewModel() {

    lateinit var carRepository: CarRepository
    lateinit var kamereonErrorConverter: ResourceErrorConverter<Void>
    lateinit var validOtpCodeErrorConverter: ConnectionErrorConverter<Boolean>

    val sendOtpCodeResult = LiveEvent<Resource<Void>>()
    val validOtpCodeResult = LiveEvent<Resource<Boolean>>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Success posts Resource.success(null), since the Completable carries no value; failures are
     * passed through the kamereon converter.
     */
    fun sendOtpCode(vin: String) {
        carRepository.sendOtpCode(vin)
                .compose(applySchedulersCompletable())
                .doOnSubscribe { sendOtpCodeResult.postValue(Resource.loading()) }
                .subscribe(
                        { sendOtpCodeResult.postValue(Resource.success(null)) },
                        { sendOtpCodeResult.postValue(kamereonErrorConverter.convertError(it)) }
                )
                .addTo(compositeDisposable)
    }

    /**
     * A failed validation is converted to an error Resource and still flows on, so the car list is
     * reloaded either way; only a failing reload reaches the error handler in subscribe.
     */
    fun validOtpCode(vin: String, code: String) {
        carRepository.validOtpCode(vin, code)
                .toSingleDefault(Resource.success(true))
                .onErrorReturn { validOtpCodeErrorConverter.convertError(it) }
                .flatMap {
                    // Refresh the car list, then pass the validation result on unchanged
                    val getCars = Single.fromObservable(carRepository.getCarsFromApi())
                    getCars.map(OtpResultMapper(it))
                }
                .doOnSubscribe { validOtpCodeResult.postValue(Resource.loading()) }
                .compose(applySchedulersSingle())
                .subscribe(
                        { validOtpCodeResult.postValue(it) },
                        { validOtpCodeResult.postValue(validOtpCodeErrorConverter.convertError(it)) }
                )
                .addTo(compositeDisposable)
    }

    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

}

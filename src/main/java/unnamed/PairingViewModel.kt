/*
 * Exposes two LiveData results to the UI: the outcome of validating a pairing code for a VIN, and
 * whether a battery status can be fetched for a VIN. Each call subscribes an Rx chain whose
 * disposable is kept in the single CompositeDisposable.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.shared.facades.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

import javax.inject.Inject

open class PairingViewModel : ViewModel() {

    private val disposables: CompositeDisposable = CompositeDisposable()

    @Inject
    open lateinit var carRepository: CarRepository

    @Inject
    open lateinit var kamereonRepository: RemoteServiceRepository

    open val validatePairingResult = MutableLiveData<Resource<Response<Void>>>()
    open val dataAvailability = MutableLiveData<Boolean>()

    open fun validatePairing(vin: String, code: String) {
        // the car list is reloaded from the API both when pairing fails and after it succeeds
        disposables.add(
            carRepository.validatePairingZe(vin, code)
                .doOnError(Consumer<Throwable> { carRepository.getCarsFromApi().subscribeOn(Schedulers.io()).subscribe({}, {}) })
                .toObservable()
                .flatMap({ response: Response<Void> -> carRepository.getCarsFromApi().map { response } }, false)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(ResourceObserver(validatePairingResult))
        )
    }

    open fun checkDataAvailability(vin: String) {
        val disposable = kamereonRepository.getBatteryStatus(vin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<BatteryStatusEntity?>() {
                // Any success, even a null entity, counts as available, and any error counts as
                // unavailable.
                override fun onSuccess(resource: BatteryStatusEntity?) {
                    dataAvailability.setValue(true)
                }

                override fun onError(e: Throwable) {
                    dataAvailability.setValue(false)
                }
            })
        disposable.addTo(disposables)
    }

}

/*
 * Exposes a vehicle's dynamic mileage as a LiveData resource and also hands the caller a published
 * stream of the same request. A non-empty VIN starts the repository call. An empty or null VIN
 * posts a GENERIC error to the LiveData and returns a published error stream.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observables.ConnectableObservable

import renault.glue.kamareon.errorhandling.kamereon.Kamereon2ErrorEnum
import renault.glue.kamareon.models.mileage.DynamicMileage
import unnamed.RxSchedulers.applySchedulersSingle

open class DynamicMileageViewModel(private val dynamicMileageRepo: DynamicMileageRepository, open val kamereon2ErrorAdapter: ErrorHandlerAdapter): ViewModel() {
    private val disposables = CompositeDisposable()
    open var dynamicMileage: MutableLiveData<ResourceWithErrorHandler<DynamicMileage>> = MutableLiveData()

    /**
     * The returned ConnectableObservable does nothing until the caller calls connect(). The
     * LiveData observer subscribes first, so it gets the same single emission or error as any
     * later subscriber.
     */
    open fun getDynamicMileageConnectable(vin: String?, connectToServer: Boolean): ConnectableObservable<DynamicMileage> {
        vin?.also {
            return if (it.isNotEmpty()) {
                val connectible = dynamicMileageRepo.getDynamicMileage(it, connectToServer)
                        .compose(applySchedulersSingle())
                        .toObservable()
                        .publish()
                connectible.subscribe(LiveResultObserver(dynamicMileage, kamereon2ErrorAdapter))
                connectible
            } else {
                // Both invalid-VIN branches set the value synchronously, so this path must run on
                // the main thread.
                dynamicMileage.value = ResourceWithErrorHandler.error(Kamereon2ErrorEnum.GENERIC)

                Observable.error<DynamicMileage>(IllegalStateException("VIN is empty")).publish()
            }
        } ?: run {
            dynamicMileage.value = ResourceWithErrorHandler.error(Kamereon2ErrorEnum.GENERIC)

            return Observable.error<DynamicMileage>(IllegalStateException("VIN is empty")).publish()
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}

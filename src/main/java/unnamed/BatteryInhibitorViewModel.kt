/*
 * Holds a vehicle's battery inhibitor status as a Resource in LiveData and loads it from the
 * injected repository through RxJava. getBatteryInhibitorStatus subscribes to the repository
 * Single and writes success or error Resources directly. getBatteryInhibitor instead returns a
 * published observable that already feeds the LiveData through ResourceLiveDataObserver and the
 * error converter, and the request starts only when the caller connects it. setBatteryInhibitor
 * writes a value directly. Every subscription goes into one CompositeDisposable, which onCleared
 * disposes.
 */
package unnamed

import io.reactivex.observers.DisposableSingleObserver

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.shared.facades.Resource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.addTo
import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum
import javax.inject.Inject

open class BatteryInhibitorViewModel : ViewModel() {
    @Inject
    open lateinit var getBatteryInhibitorStatusUseCase: BatteryInhibitorRepository

    @Inject
    open lateinit var batteryStatusErrorConverter: ResourceErrorConverter<BatteryInhibitorStatusEnum>

    @Inject
    open lateinit var carListCache: CarViewModel3

    private val disposables = CompositeDisposable()

    /**
     * Both loading paths and setBatteryInhibitor write here, and each write replaces the previous
     * value.
     */
    open var batteryInhibitorStatus: MutableLiveData<Resource<BatteryInhibitorStatusEnum?>> =
        MutableLiveData()

    open fun observeBatteryInhibitorStatus(): LiveData<Resource<BatteryInhibitorStatusEnum?>> {
        return batteryInhibitorStatus
    }

    open fun setBatteryInhibitor(batteryInhibitorStatus: Resource<BatteryInhibitorStatusEnum?>) {
        // LiveData requires setValue to be called on the main thread.
        this.batteryInhibitorStatus.value = batteryInhibitorStatus
    }


    open fun getBatteryInhibitorStatus(vin: String, forceRefreshing: Boolean) {
        getBatteryInhibitorStatusUseCase.getBatteryInhibitorStatus(vin, forceRefreshing)
            .compose(RxSchedulers.applySchedulersSingle())
            .subscribeWith(object : DisposableSingleObserver<BatteryInhibitorStatusEnum>() {
                override fun onSuccess(batteryInhibitorStatusEnum: BatteryInhibitorStatusEnum) {
                    batteryInhibitorStatus.value =
                        Resource.success(batteryInhibitorStatusEnum)
                }

                // The raw exception is stored here, whereas getBatteryInhibitor passes errors
                // through batteryStatusErrorConverter.
                override fun onError(exception: Throwable) {
                    batteryInhibitorStatus.value =
                        Resource.error<BatteryInhibitorStatusEnum?>(exception)
                }
            })
            .addTo(disposables)
    }


    /**
     * publish shares one repository call between the LiveData observer and any subscribers the
     * caller adds before calling connect(); until connect() is called, nothing is requested.
     */
    open fun getBatteryInhibitor(vin: String, forceRefreshing: Boolean): ConnectableObservable<BatteryInhibitorStatusEnum?> {
        if (vin.isEmpty()) {
            // With an empty VIN, no observer is attached, so the LiveData is untouched and the
            // error reaches only the caller's subscribers after connect().
            return Observable.error<BatteryInhibitorStatusEnum?>(IllegalStateException("Empty vin")).publish()
        }
        // Create the observable
        val observable = innerGetBatteryInhibitorStatus(vin, forceRefreshing).publish()

        // Subscribe on observable
        val disposable = observable.subscribeWith(ResourceLiveDataObserver(
            batteryInhibitorStatus, batteryStatusErrorConverter
        ))
        // Save disposable into a compositeDisposable
        disposable.addTo(disposables)
        return observable
    }

    /**
     * The Single is turned into an Observable so that it can be published as a
     * ConnectableObservable.
     */
    private fun innerGetBatteryInhibitorStatus(vin: String, forceRefreshing: Boolean)
            : Observable<BatteryInhibitorStatusEnum?> {
        return getBatteryInhibitorStatusUseCase.getBatteryInhibitorStatus(vin, forceRefreshing)
            .toObservable()
            .compose(RxSchedulers.applySchedulers())
    }


    override fun onCleared() {
        super.onCleared()
        // Disposing cancels pending requests from both paths, so late results no longer reach the
        // LiveData.
        disposables.dispose()
    }

    open fun getError(): ConnectableObservable<BatteryInhibitorStatusEnum?> {
        // Emits an IllegalStateException to its subscribers once connected.
        return Observable.error<BatteryInhibitorStatusEnum?>(IllegalStateException("BATTERYINHINBITOR_NOT_CALLED")).publish()
    }
}

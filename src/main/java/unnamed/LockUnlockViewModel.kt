/*
 * Publishes car lock states to the single lockUnlockStatus event from two sources. One is bus
 * events, subscribed once at construction and tagged UPDATE; the other is on-demand getLockStatus
 * requests, tagged GET. kamereonRepository and kamereonErrorConverter are lateinit and must be
 * assigned before an event arrives or a request is made. Every subscription goes into disposables,
 * and onCleared disposes them all.
 */
package unnamed

import retrofit2.http.GET

import androidx.lifecycle.ViewModel
import com.accenture.myrenault.features.carstatus.ivi.model.RemoteAction
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.lockunlock.LockStatus

open class LockUnlockViewModel : ViewModel() {
    /**
     * Created lazily on first access, so the init observer and getLockStatus share one instance.
     */
    open val lockUnlockStatus by lazy { LiveEvent<Resource<LockUnlockStatus>>() }

    open lateinit var kamereonRepository: RemoteServiceRepository

    open lateinit var kamereonErrorConverter: ResourceErrorConverter<LockUnlockStatus>

    private val disposables = CompositeDisposable()

    /**
     * Bus events are received on the io scheduler and handled on the main thread. For each event,
     * the VIN's cached lock status is cleared in the repository before a result is published.
     */
    init {
        val lockUnlockEventDisposable = EventBus2
            .listen(LockUnlockEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<LockUnlockEvent>() {
                override fun onNext(event: LockUnlockEvent) {
                    kamereonRepository.clearLockStatus(event.vin)
                    // A failed event, or one with no known lock state, is published as an error.
                    val locked = event.locked
                    if (event.status == Status.ERROR || locked == null) {
                        lockUnlockStatus.setValue(Resource.error(IllegalStateException("No Lock status")))
                        return
                    }
                    lockUnlockStatus.setValue(
                        Resource.success(
                            LockUnlockStatus(
                                event.vin,
                                locked,
                                RemoteAction.UPDATE,
                                event.updateTime
                            )
                        )
                    )
                }

                // After onError the bus subscription ends, so later events are no longer handled.
                override fun onError(e: Throwable) {
                    lockUnlockStatus.setValue(Resource.error(e))
                }

                override fun onComplete() {

                }
            })
        disposables.add(lockUnlockEventDisposable)
    }

    /**
     * The returned observable is published, so nothing is emitted until a caller calls connect().
     * The internal mapping subscription is attached before returning, so it also sees each
     * emission. A response with no locked attribute throws in map and arrives at ResourceObserver2
     * as an error.
     */
    open fun getLockStatus(vin: String?, refreshNeeded: Boolean): ConnectableObservable<Kamereon2Resource<LockStatus>?> {

        if (vin.isNullOrEmpty()) {
            // An empty VIN returns an error without attaching the internal observer, so
            // lockUnlockStatus is not updated on this path.
            return Observable.error<Kamereon2Resource<LockStatus>?>(IllegalStateException("VIN is empty")).publish()
        }

        val source = kamereonRepository.getLockStatus(vin, refreshNeeded)
            .compose(RxSchedulers.applySchedulers())
        val mutableResourceLiveData = source.publish()

        disposables.add(
            mutableResourceLiveData
                .map {
                    val locked = it.getAttributes()?.locked ?: throw IllegalStateException("No Lock status")
                    LockUnlockStatus(vin, locked, RemoteAction.GET, it.getAttributes()?.lastUpdateTime)
                }
                .subscribeWith(ResourceObserver2(lockUnlockStatus, kamereonErrorConverter))
        )

        return mutableResourceLiveData
    }

    /**
     * Disposes the bus subscription and every lock status subscription together.
     */
    public override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}

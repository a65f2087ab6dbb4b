/*
 * Drives HVAC starts and status for a vehicle identified by a VIN, turning Rx calls into LiveData
 * and LiveEvent updates for the UI. Instant starts, made either by the direct API call or by the
 * long-poll repository once it reports completion, arm one countdown in startTimer. That countdown
 * marks the HVAC as running and later as stopped, and persists the start time through the timer
 * manager. Status reads come back as connectable streams already wired to hvacCurrentStatus, so
 * nothing is fetched until the caller connects. onCleared empties both disposable containers.
 */
package unnamed

import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observables.ConnectableObservable

import java.util.concurrent.TimeUnit
import renault.glue.kamareon.errorhandling.kamereon.Kamereon2ErrorEnum
import renault.glue.kamareon.longpoll.domain.models.PollStatusDomain
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.hvac.HvacStartData

class HvacViewModel(
    val kamereon2APIService: Kamereon2Api,
    val hvacRepository: HvacStarter,
    val hvacTimerRepository: TimerManager,
    val kamereon2ErrorAdapter: ErrorHandlerAdapter,
) : ViewModel() {
    val hvacTimer by lazy { LiveEvent<CarTimerStatus>() }
    val hvacInstantStartResult by lazy { LiveEvent<ResourceWithErrorHandler<Kamereon2Resource<HvacStartData>>>() }
    /**
     * Unlike the lazily created event fields, this is a MutableLiveData built eagerly that keeps
     * the latest status or error.
     */
    val hvacCurrentStatus = MutableLiveData<ResourceWithErrorHandler<HvacStatusEntity>>()

    /**
     * Must be assigned before getHvacStatusConnectable runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var kamereonRepository: RemoteServiceRepository

    val hvacProgrammedStartResult by lazy { LiveEvent<ResourceWithErrorHandler<Kamereon2Resource<HvacStartData>>>() }

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so that startTimer can cancel a running countdown with clear()
     * without cancelling pending start requests.
     */
    private val timerDisposables = CompositeDisposable()

    lateinit var prefs: PreferencesManager

    fun postHvacInstantStart(vin: String) {
        // doOnSuccess runs before the observer gets the result, so the countdown starts with the
        // default delay and the start time is stored before the UI sees success; a failure instead
        // stores null for this VIN.
        disposables.add(kamereon2APIService.postHvacStart(vin)
            .compose(RxSchedulers.applySchedulersSingle())
            .doOnSuccess { startTimer(vin) }
            .doOnError { hvacTimerRepository.storeTimer(vin, null) }
            .subscribeWith(
                LiveResultSingleObserver(
                    hvacInstantStartResult,
                    kamereon2ErrorAdapter
                )
            ))
    }

    /**
     * Same request with a date, but no countdown is started or stored; only
     * hvacProgrammedStartResult is updated.
     */
    fun postProgrammedHvacStart(vin: String, date: String) {
        disposables.add(kamereon2APIService.postHvacStart(vin, date)
            .compose(RxSchedulers.applySchedulersSingle())
            .subscribeWith(
                LiveResultSingleObserver(
                    hvacProgrammedStartResult,
                    kamereon2ErrorAdapter
                )
            ))
    }

    fun getHvacStatusConnectable(vin: String?, forceRefresh: Boolean): ConnectableObservable<HvacStatusEntity> {
        // A null or empty VIN sets the error synchronously through value, which must happen on the
        // main thread, and returns an already published error stream so callers can still call
        // connect().
        if (vin.isNullOrEmpty()) {
            hvacCurrentStatus.value =
                ResourceWithErrorHandler.error(Kamereon2ErrorEnum.GENERIC)
            return Observable.error<HvacStatusEntity>(IllegalStateException("VIN is empty")).publish()
        }

        val hvacStatusObs = kamereonRepository.getHvacStatus(vin, forceRefresh)
            .compose(RxSchedulers.applySchedulersSingle())
            .toObservable()
            .publish()

        // Subscribing before returning lets the LiveData observer receive the result once the
        // caller connects, and publish() shares one fetch among all subscribers.
        hvacStatusObs.subscribe(LiveResultObserver(hvacCurrentStatus, kamereon2ErrorAdapter))

        return hvacStatusObs
    }

    /**
     * Only one countdown runs at a time across all VINs, since each accepted call clears the
     * previous one.
     */
    fun startTimer(
        vin: String?,
        startTime: Long = System.currentTimeMillis(),
        delay: Long = TimerManager.TIMEOUT_AC_DELAY,
        store: Boolean = true
    ) {
        // A zero or negative delay, or a missing VIN, returns before clear(), so any running
        // countdown and stored timer stay as they were.
        if (delay <= 0L) {
            return
        }
        if (vin.isNullOrEmpty()) {
            return
        }
        timerDisposables.clear()
        timerDisposables.add(
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe {
                    // Posted at subscription, so a delay of 60000 emits a running status carrying
                    // 60000 at once; store false skips saving startTime.
                    hvacTimer.postValue(CarTimerStatus(vin, TimerStatus(true, delay)))
                    if (store) {
                        hvacTimerRepository.storeTimer(vin, startTime)
                    }
                }
                .doOnNext {
                    // When the delay ends, the stopped status is posted and the stored time
                    // cleared only if the stored value is still positive; otherwise nothing is
                    // posted.
                    val storedTime = hvacTimerRepository.getTimer(vin)
                    if (storedTime > 0) {
                        hvacTimer.postValue(CarTimerStatus(vin, TimerStatus(false)))
                        hvacTimerRepository.storeTimer(vin, null)
                    }
                }
                .subscribe()
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        timerDisposables.clear()
    }

    val hvacStartLongPollResult by lazy {
        LiveEvent<ResourceWithErrorHandler<PollStatusDomain>>()
    }

    fun checkHvacLongPollResponse(vin: String?) {
        if (vin.isNullOrEmpty()) {
            hvacStartLongPollResult.value =
                ResourceWithErrorHandler.error(Kamereon2ErrorEnum.GENERIC)
            return
        }
        disposables.add(
            hvacRepository.startHvac(PostHvacRequest(vin))
                .map {
                    // Runs on the io thread for every poll status, which is why startTimer relies
                    // on postValue; only COMPLETED starts the countdown, and each status passes
                    // through unchanged to hvacStartLongPollResult.
                    if (it == PollStatusDomain.COMPLETED) {

                        startTimer(vin)
                    }
                    return@map it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(
                    LiveResultObserver(
                        hvacStartLongPollResult,
                        kamereon2ErrorAdapter
                    )
                )
        )
    }
}

/*
 * Sends the charge mode and the weekly charge schedule for a vehicle to ChargeService, saves
 * successful responses through the DAOs, and publishes each outcome to its own LiveData. The
 * lateinit dependencies must be assigned before either post method is called. Each request runs as
 * a Single: service call, then the local save in doOnSuccess, then schedulers, then a
 * LiveResultSingleObserver that writes into the matching MutableLiveData. Subscriptions are
 * collected in disposables and cleared in onCleared.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.TimeZone
import renault.glue.kamareon.models.battery.ChargeCalendar
import renault.glue.kamareon.models.battery.ChargeDay
import renault.glue.kamareon.models.battery.ChargeModeAction
import renault.glue.kamareon.models.battery.ChargeSchedule

class ChargeViewModel2 : ViewModel() {

    /**
     * Clearing it in onCleared stops pending requests from delivering into this ViewModel after it
     * has ended.
     */
    private val disposables = CompositeDisposable()

    lateinit var prefs: PreferencesManager

    lateinit var chargeService: ChargeService
    lateinit var kamereon2ErrorAdapter: ErrorHandlerAdapter

    lateinit var chargeModeDao: ChargeModeDao
    lateinit var chargeDayDao: ChargeDayDao

    private val chargeModeResult = MutableLiveData<ResourceWithErrorHandler<ChargeModeAction>>()
    private val chargeScheduleResult = MutableLiveData<ResourceWithErrorHandler<ChargeSchedule>>()

    /**
     * Read-only view of chargeModeResult for observers.
     */
    val result: LiveData<ResourceWithErrorHandler<ChargeModeAction>>
        get() {
            return chargeModeResult
        }

    val resultPostChargeSchedule: LiveData<ResourceWithErrorHandler<ChargeSchedule>>
        get() {
            return chargeScheduleResult
        }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Also true when no mode result or no data has arrived yet, since a null action matches
     * neither mode string.
     */
    fun isErrorReport(): Boolean {
        val chargeModeAction = result.value?.data?.action
        return !(TextUtils.equals(chargeModeAction, "always_charging") || TextUtils.equals(
            chargeModeAction,
            "schedule_mode"
        ))
    }

    fun postChargeMode(vin: String, chargeMode: String) {
        disposables.add(
            chargeService.postChargeMode(vin, chargeMode)
                .doOnSuccess {
                    // Saved only after the service call succeeds; if the insert throws, the
                    // observer receives an error instead of success.
                    chargeModeDao.insert(ChargeModeEntity.fromChargeMode(vin, chargeMode))
                }
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribeWith(
                    LiveResultSingleObserver(
                        chargeModeResult,
                        kamereon2ErrorAdapter
                    )
                )
        )
    }

    /**
     * The default zones run opposite to ChargeCalendarItem.from (local to UTC), so times displayed
     * in local time are sent in UTC.
     */
    fun postChargeSchedule(
        vin: String,
        chargeCalendarItems: List<ChargeCalendarItem>,
        tzFrom: TimeZone = TimeZone.getDefault(),
        tzTo: TimeZone = DateUtils2.UTC_TIME_ZONE
    ) {
        // Only items with a start time and a positive duration are sent, which is the same test as
        // editableState.
        val chargeDays = chargeCalendarItems
            .filter { it.startTime.isNotEmpty() && it.duration > 0 }
            .map {
                ChargeDay(
                    DateUtils2.formatTimeHHmm(it.startTime, tzFrom, tzTo),
                    it.duration,
                    null,
                    dayOfWeek = it.calendarDayOfWeek
                )
            }

        // Day keys use Calendar numbering: 1 = Sunday ... 7 = Saturday
        val calendar = chargeDays.groupBy { it.dayOfWeek }.let {
            // Example: an item with calendarDayOfWeek 2 lands in the monday list, and a day with
            // no sent items is passed as null.
            ChargeCalendar(
                monday = it[2],
                tuesday = it[3],
                wednesday = it[4],
                thursday = it[5],
                friday = it[6],
                saturday = it[7],
                sunday = it[1]
            )
        }

        chargeService
            .postChargeSchedule(vin, calendar)
            .doOnSuccess {
                // The response is turned into entities for this vin and stored before the observer
                // receives the result.
                val chargeDayEntities = it!!.toChargeDayEntities(vin)
                chargeDayDao.insertAll(chargeDayEntities)
            }
            .compose(RxSchedulers.applySchedulersSingle())
            .subscribeWith(
                LiveResultSingleObserver(
                    chargeScheduleResult,
                    kamereon2ErrorAdapter
                )
            )
            .addTo(disposables)
    }

}

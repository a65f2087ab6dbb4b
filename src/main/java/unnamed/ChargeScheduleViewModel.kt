/*
 * Loads a car's charge mode and charge schedule together and publishes the combined Resource in
 * chargeModeAndScheduleResult. getChargeModeAndSchedule subscribes right away, while the
 * connectable variant also hands a published stream to the caller, which starts the request by
 * calling connect.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelderio.shared.facades.Resource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.addTo

open class ChargeScheduleViewModel : ViewModel() {

    lateinit var chargeRepository: ChargeDataRepository
    lateinit var kamereon2APIService: Kamereon2Api
    lateinit var chargeScheduleErrorConverter: ResourceErrorConverter<ChargeScheduleInfos>

    val chargeModeAndScheduleResult = MutableLiveData<Resource<ChargeScheduleInfos>>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * The error goes through postValue, so this path can be called from any thread.
     */
    fun getChargeModeAndSchedule(vin: String?, withoutCache: Boolean = false) {
        vin?.takeIf { it.isNotEmpty() } ?: run {
            chargeModeAndScheduleResult.postValue(Resource.error(IllegalArgumentException("Empty vin")))
            return
        }
        innerGetChargeModeAndSchedule(vin, withoutCache)
            .subscribeWith(ResourceObserver2(chargeModeAndScheduleResult, chargeScheduleErrorConverter))
            .addTo(disposables)
    }

    fun getChargeModeAndScheduleConnectable(
        vin: String?,
        withoutCache: Boolean = false
    ): ConnectableObservable<ChargeScheduleInfos> {
        vin?.takeIf { it.isNotEmpty() } ?: run {
            // Publishing the error keeps the return type uniform; this branch writes nothing to
            // chargeModeAndScheduleResult.
            return Observable.error<ChargeScheduleInfos>(IllegalArgumentException("Empty vin")).publish()
        }
        // The LiveData observer is attached before returning, so after connect it and the caller's
        // subscribers share one request and emission.
        val connectable = innerGetChargeModeAndSchedule(vin, withoutCache).publish()
        connectable
            .subscribeWith(ResourceObserver2(chargeModeAndScheduleResult, chargeScheduleErrorConverter))
            .addTo(disposables)
        return connectable
    }

    /**
     * Single.zip yields ChargeScheduleInfos only when both calls succeed; one failure fails the
     * whole result.
     */
    private fun innerGetChargeModeAndSchedule(vin: String, withoutCache: Boolean = false) =
        Single.zip(
            chargeRepository.getChargeMode(vin = vin, bypassCache = withoutCache).map { Resource.success(it) },
            chargeRepository.getChargeSchedule(vin = vin, bypassCache = withoutCache).map { Resource.success(it) },
            BiFunction { chargeModeResource: Resource<ChargeModeEntity>,
                         chargeScheduleResource: Resource<List<ChargeDayEntity>> ->
                ChargeScheduleInfos(chargeModeResource, chargeScheduleResource)
            })
            .compose(RxSchedulers.applySchedulersSingle())
            .toObservable()
}

/*
 * Loads a vehicle's battery status and publishes it into batteryStatusResource, which the fragment
 * observes. Both retrieval methods reject a null or empty VIN. Otherwise they ask the repository
 * through the shared scheduler transform and feed the results into ResourceObserver2 with the
 * error converter. All subscriptions are collected in one CompositeDisposable, which onCleared
 * clears together with the charge mixin. It also turns a last-update timestamp into a short
 * display string.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelderio.shared.facades.Resource

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.addTo

import java.text.DateFormat
import java.util.Calendar

import javax.inject.Inject

open class BatteryStatusViewModel @Inject constructor() : ViewModel() {
	@Inject open lateinit var kamereon2ErrorAdapter: ErrorHandlerAdapter
	@Inject open lateinit var kamereonRepository: RemoteServiceRepository
	@Inject open lateinit var batteryStatusErrorConverter: ResourceErrorConverter<BatteryStatusEntity>
	@Inject open lateinit var instantChargeViewModelMixin: ChargeViewModel
	@Inject open lateinit var wording: Map<String, String>

	open val batteryStatusResource: MutableLiveData<Resource<BatteryStatusEntity>> = MutableLiveData()
	open val chargeUIModel: LiveData<Event<ChargeUiModel>> get() = instantChargeViewModelMixin.chargeUIModel

	private val disposables = CompositeDisposable()

	open fun postInstantCharge(vin: String?) = instantChargeViewModelMixin.postInstantCharge(vin)

	open fun retrieveBatteryStatus(vin: String?, withoutCache: Boolean) {
		// postValue lets this run from any thread. An empty VIN posts the error and makes no
		// request.
		if (vin.isNullOrEmpty()) return batteryStatusResource.postValue(Resource.error(IllegalStateException("Empty vin")))
		innerGetBatteryStatus(vin, withoutCache)
				.subscribeWith(ResourceObserver2(batteryStatusResource, batteryStatusErrorConverter))
				.addTo(disposables)
	}

	open fun getBatteryStatusConnectable(vin: String?, withoutCache: Boolean = false): ConnectableObservable<BatteryStatusEntity> {
		// An empty VIN returns a published error without subscribing batteryStatusResource, so the
		// LiveData is not updated.
		if (vin.isNullOrEmpty()) return Observable.error<BatteryStatusEntity>(IllegalStateException("Empty vin")).publish()

		// The internal observer subscribes at once, but nothing is emitted until the caller calls
		// connect(). The caller's subscribers and the LiveData then share one repository request.
		return innerGetBatteryStatus(vin, withoutCache)
				.publish()
				.apply {
					subscribeWith(ResourceObserver2(batteryStatusResource, batteryStatusErrorConverter))
							.addTo(disposables)
				}
	}

	private fun innerGetBatteryStatus(vin: String, withoutCache: Boolean): Observable<BatteryStatusEntity> =
			kamereonRepository
					.getBatteryStatus(vin, withoutCache)
					.toObservable()
					.compose(RxSchedulers.applySchedulers())


	open fun formateDate(vin: String?, lastUpdateTime: String?): String? {
		if (vin == null || lastUpdateTime == null) return null
		val dateStatusReadeable: String
		// A timestamp with a numeric offset is tried first, then one with a literal 'Z' suffix. If
		// neither pattern parses, the method returns null.
		var dateStatusCalendar = DateUtils3.getUtcCalendar(lastUpdateTime, "yyyy-MM-dd'T'HH:mm:ssZ")
		if (dateStatusCalendar == null) {
			dateStatusCalendar = DateUtils3.getUtcCalendar(lastUpdateTime, "yyyy-MM-dd'T'HH:mm:ss'Z'")
		}
		if (dateStatusCalendar != null) {
			val cal = Calendar.getInstance()
			cal.timeInMillis = dateStatusCalendar.timeInMillis
			val at = wording.getOrKey("charge_car_page_at")
			// Short date and short time in the default locale, joined by the worded connector.
			dateStatusReadeable = (DateFormat.getDateInstance(DateFormat.SHORT).format(cal.time)
					+ " " + at + " " + DateFormat.getTimeInstance(DateFormat.SHORT).format(cal.time))
			return dateStatusReadeable
		}
		return null
	}

	public override fun onCleared() {
		super.onCleared()
		// clear disposes the current subscriptions but keeps the container usable.
		disposables.clear()
		instantChargeViewModelMixin.clear()
	}
}

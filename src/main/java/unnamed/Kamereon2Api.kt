/*
 * Wraps two Rx endpoint interfaces so callers pass only the vehicle and payload. Most calls go to
 * the wired interface. Each adds the API key from TargetApi and a token read from preferences, and
 * the vin-based calls also add the account id and the build country. Only the charging spot search
 * uses the BFF interface, with none of these values. Every field is a lateinit filled by
 * injection, so calling a method before injection throws UninitializedPropertyAccessException.
 */
package unnamed

import com.bradeza.configurator.central.model.configuration.TargetApi
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import renault.glue.kamareon.models.Kamereon2Data
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.battery.BatteryStatus
import renault.glue.kamareon.models.chargingspot.ChargingSpot
import renault.glue.kamareon.models.hvac.HvacStartData
import renault.glue.kamareon.models.hvac.HvacStatus
import renault.glue.kamareon.models.hvac.phase2.HvacSchedule
import renault.glue.kamareon.models.location.CarLocation
import renault.glue.kamareon.models.lockunlock.LockStatus
import renault.glue.kamareon.models.mileage.DynamicMileage
import renault.glue.kamareon.models.notifsettings.ZeNotifSettings
import renault.glue.kamareon.models.srp.SendToCarAttributes
import renault.glue.kamareon.models.srp.SrpAttributes
import renault.glue.kamareon.models.srp.SrpInitiateAttributes
import renault.glue.kamareon.models.srp.SrpLoginInfo
import renault.glue.kamareon.network.remoteservices.RxKamereonBffEndpointInterface
import renault.glue.kamareon.network.remoteservices.RxWiredKamereonEndpointInterface

/**
 * Has no state besides its injected collaborators. Each method builds one request and returns the
 * endpoint's Rx type unchanged.
 */
class Kamereon2Api {

	/**
	 * Used only by getChargingSpots.
	 */
	@Inject
	lateinit var rxBffKamereonEndpointInterface: RxKamereonBffEndpointInterface

	/**
	 * Backs every method except getChargingSpots.
	 */
	@Inject
	lateinit var rxWiredKamereonEndpointInterface: RxWiredKamereonEndpointInterface

	/**
	 * Only its apikey is read, on each wired call.
	 */
	@Inject
	lateinit var wiredApi: TargetApi

	/**
	 * Supplies buildCountry to the vin-based wired calls. getSrpLoginInfo and getChargingSpots do
	 * not pass it.
	 */
	@Inject
	lateinit var buildUtils: BuildVariantUtils

	/**
	 * Read anew on every call, since each method is an expression body evaluated per call.
	 */
	@Inject
	lateinit var prefs: PreferencesManager

	fun getBatteryStatus(vin: String): Single<Kamereon2Resource<BatteryStatus>> = rxWiredKamereonEndpointInterface.getBatteryStatus(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, buildUtils.buildCountry)

	/**
	 * Sends no key, token or country. The last argument is fixed at 0 for every search.
	 */
	fun getChargingSpots(latitude: Double, longitude: Double, radius: Float): Single<List<ChargingSpot>> = rxBffKamereonEndpointInterface.getChargingSpots(latitude, longitude, radius, 0)

	/**
	 * Sends the instant start body from HvacStartData.createInstantStart. The overload below sends
	 * a programmed start instead.
	 */
	fun postHvacStart(vin: String): Single<Kamereon2Resource<HvacStartData>> = rxWiredKamereonEndpointInterface.postHvacStart(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, buildUtils.buildCountry, HvacStartData.createInstantStart())

	/**
	 * Unlike most wired calls, the result is a bare HvacStatus rather than a Kamereon2Resource
	 * wrapper.
	 */
	fun getHvacStatus(vin: String): Single<HvacStatus> = rxWiredKamereonEndpointInterface.getHvacStatus(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, buildUtils.buildCountry)

	/**
	 * startDateTime goes unparsed to createProgramStart, so its format is that method's rule.
	 */
	fun postHvacStart(vin: String, startDateTime: String): Single<Kamereon2Resource<HvacStartData>> = rxWiredKamereonEndpointInterface.postHvacStart(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, buildUtils.buildCountry, HvacStartData.createProgramStart(startDateTime))

	/**
	 * Wraps the bare schedule in a Kamereon2Data of type HvacSchedule inside a Kamereon2Resource,
	 * then posts it through postHvacScheduleV2.
	 */
	fun postHvacSchedulePhase2(vin: String, hvacSchedule: HvacSchedule): Single<Kamereon2Resource<HvacSchedule>> = rxWiredKamereonEndpointInterface.postHvacScheduleV2(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, buildUtils.buildCountry, Kamereon2Resource(Kamereon2Data("HvacSchedule", attributes = hvacSchedule)))

	/**
	 * Returns the schedule in the same envelope that postHvacSchedulePhase2 builds.
	 */
	fun getHvacSchedulePhase2(vin: String): Single<Kamereon2Resource<HvacSchedule>> = rxWiredKamereonEndpointInterface.getHvacSchedulePhase2(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, buildUtils.buildCountry)

	/**
	 * An Observable rather than a Single, like the two SRP action calls and getSrpLoginInfo.
	 */
	fun getLockStatus(vin: String): Observable<Kamereon2Resource<LockStatus>> = rxWiredKamereonEndpointInterface.getLockStatus(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, buildUtils.buildCountry)

	/**
	 * The caller's action string and body reach the endpoint unchanged, along with the vin and
	 * credentials.
	 */
	fun postInitiateAction(vin: String, action: String, body: Kamereon2Resource<SrpInitiateAttributes>): Observable<Kamereon2Resource<SrpInitiateAttributes>> = rxWiredKamereonEndpointInterface.postInitiateAction(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, action, buildUtils.buildCountry, body)

	/**
	 * Same shape as postInitiateAction, but with an SrpAttributes body and result.
	 */
	fun postAction(vin: String, action: String, body: Kamereon2Resource<SrpAttributes>): Observable<Kamereon2Resource<SrpAttributes>> = rxWiredKamereonEndpointInterface.postAction(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, action, buildUtils.buildCountry, body)

	/**
	 * Keyed by person id and notification id instead of account id and vin, and sends no country.
	 */
	fun getSrpLoginInfo(notificationId: String): Observable<List<SrpLoginInfo>> =
			rxWiredKamereonEndpointInterface.getSrpLoginInfo(wiredApi.apikey, prefs.wiredToken, prefs.personId, notificationId)

	/**
	 * Forwards the caller's destination body unchanged for the given vin.
	 */
	fun postSendToCarDestination(vin: String,
								 body: Kamereon2Resource<SendToCarAttributes>): Single<Kamereon2Resource<SendToCarAttributes>> =
			rxWiredKamereonEndpointInterface.postSendToCarDestination(wiredApi.apikey, prefs.wiredToken,
					prefs.wiredAccountId, vin, buildUtils.buildCountry, body)

	fun getCarLocation(vin: String): Single<Kamereon2Resource<CarLocation>> = rxWiredKamereonEndpointInterface.getCarLocation(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, buildUtils.buildCountry)

	/**
	 * vin is nullable here, unlike in the other methods, and is handed on as is. The result has no
	 * Kamereon2Resource wrapper.
	 */
	fun getDynamicMileageInfo(vin: String?): Single<DynamicMileage> =
			rxWiredKamereonEndpointInterface.getDynamicMileageInfo(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, buildUtils.buildCountry)

	/**
	 * Returns the settings in the same envelope that postZeNotifSettings sends.
	 */
	fun getZeNotifSettings(vin: String): Single<Kamereon2Resource<ZeNotifSettings>> = rxWiredKamereonEndpointInterface.getZeNotifSettings(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, buildUtils.buildCountry)

	/**
	 * The caller builds the Kamereon2Resource envelope itself, unlike postHvacSchedulePhase2,
	 * which wraps a bare schedule.
	 */
	fun postZeNotifSettings(vin: String, zeNotifSettings: Kamereon2Resource<ZeNotifSettings>): Single<Kamereon2Resource<ZeNotifSettings>> = rxWiredKamereonEndpointInterface.postZeNotifSettings(wiredApi.apikey, prefs.wiredToken, prefs.wiredAccountId, vin, buildUtils.buildCountry, zeNotifSettings)

}

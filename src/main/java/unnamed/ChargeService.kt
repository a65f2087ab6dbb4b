/*
 * Sends the charge-related Kamereon requests for a vehicle: every method calls the matching
 * ChargeEndpoint function with the API key, the wired token and account id read from prefs at call
 * time, the VIN and the build country. The four lateinit fields are set from outside and must all
 * be assigned before any method runs, or Kotlin throws UninitializedPropertyAccessException. Some
 * methods build a request body through a factory or wrap it in Kamereon2Resource, and some reduce
 * the reply to its attributes or id.
 */
package unnamed

import com.bradeza.configurator.central.model.configuration.TargetApi
import io.reactivex.Observable
import renault.glue.kamareon.charge.data.ChargeEndpoint
import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum
import renault.glue.kamareon.models.Kamereon2Data
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.battery.ChargeCalendar
import renault.glue.kamareon.models.battery.ChargeModeAction
import renault.glue.kamareon.models.battery.ChargeSchedule
import renault.glue.kamareon.models.battery.phase2.ChargeSchedule as ChargeSchedulePhase2

class ChargeService {
    lateinit var chargeEndpoint: ChargeEndpoint
    lateinit var prefs: PreferencesManager
    /**
     * Only apikey is read from it, as the first argument of every endpoint call.
     */
    lateinit var wiredApi: TargetApi
    /**
     * Only buildCountry is read, and it is passed as the country of each request.
     */
    lateinit var buildUtils: BuildVariantUtils

    /**
     * Only the vin of the request is used, and the body is always the default instant charge
     * request. The reply is reduced to its data id, which is null when data is absent, and the
     * result is converted to an Observable.
     */
    fun postCharge(postChargeRequest: PostChargeRequest): Observable<PostChargeResponse> {
        return chargeEndpoint.postChargingStart(
            wiredApi.apikey,
            prefs.getWiredToken(),
            prefs.getWiredAccountId(),
            postChargeRequest.vin,
            buildUtils.buildCountry,
            makeInstantChargeRequest()
        ).map { PostChargeResponse(it.data?.id) }.toObservable()
    }

    fun getChargeMode(vin: String) =
        chargeEndpoint.getChargeMode(
            wiredApi.apikey,
            prefs.getWiredToken(),
            prefs.getWiredAccountId(),
            vin,
            buildUtils.buildCountry
        )

    /**
     * Wraps mode through ChargeModeAction.makeInstance and returns only the attributes of the
     * resource in the reply.
     */
    fun postChargeMode(vin: String, mode: String) =
        chargeEndpoint.postChargeMode(
            wiredApi.apikey,
            prefs.getWiredToken(),
            prefs.getWiredAccountId(),
            vin,
            buildUtils.buildCountry,
            ChargeModeAction.makeInstance(mode)
        ).map(Kamereon2Resource<ChargeModeAction>::getAttributes)

    fun postChargeSchedule(vin: String, chargeCalendar: ChargeCalendar) =
        chargeEndpoint.postChargeSchedule(
            wiredApi.apikey,
            prefs.getWiredToken(),
            prefs.getWiredAccountId(),
            vin,
            buildUtils.buildCountry,
            ChargeSchedule.makeInstance(chargeCalendar)
        ).map(Kamereon2Resource<ChargeSchedule>::getAttributes)

    fun getChargeSchedule(vin: String) =
        chargeEndpoint.getChargeSchedule(
            wiredApi.apikey,
            prefs.getWiredToken(),
            prefs.getWiredAccountId(),
            vin,
            buildUtils.buildCountry
        )

    /**
     * start and end are sent as the given strings, after the VIN and before the country; no format
     * is checked here.
     */
    fun getChargeSummaryHistory(vin: String, start: String, end: String) =
        chargeEndpoint.getChargeSummaryHistory(
            wiredApi.apikey,
            prefs.getWiredToken(),
            prefs.getWiredAccountId(),
            vin,
            start,
            end,
            buildUtils.buildCountry
        )

    fun getChargeDetailHistory(vin: String, start: String, end: String) =
        chargeEndpoint.getChargeDetailHistory(
            wiredApi.apikey,
            prefs.getWiredToken(),
            prefs.getWiredAccountId(),
            vin,
            start,
            end,
            buildUtils.buildCountry
        )

    fun getChargeSchedulePhase2(vin: String) =
        chargeEndpoint.getChargeSchedulePhase2(
            wiredApi.apikey,
            prefs.getWiredToken(),
            prefs.getWiredAccountId(),
            vin,
            buildUtils.buildCountry
        )

    /**
     * Unlike postChargeSchedule, the body is built inline with the type ChargeSchedule and the
     * given schedule as attributes, and the reply is returned unmapped.
     */
    fun postChargeSchedulePhase2(vin: String, chargeSchedule: ChargeSchedulePhase2) =
        chargeEndpoint.postChargeSchedulePhase2(
            wiredApi.apikey,
            prefs.getWiredToken(),
            prefs.getWiredAccountId(),
            vin,
            buildUtils.buildCountry,
            Kamereon2Resource(Kamereon2Data("ChargeSchedule", attributes = chargeSchedule))
        )

    /**
     * A missing data, attributes or status block yields CHARGE_NOT_BLOCKED rather than an error,
     * as BatteryInhibitor.toDTO reads a null status.
     */
    fun getBatteryInhibitorStatus(vin: String) =
        chargeEndpoint.getBatteryStatusInhibitor(
            wiredApi.apikey,
            prefs.getWiredToken(),
            prefs.getWiredAccountId(),
            vin,
            buildUtils.buildCountry
        ).map { batteryStatus ->
                // Only a present integer status is converted; a null status never reaches fromInt.
                batteryStatus.data?.attributes?.batteryInhibitorStatus?.let { it1 -> BatteryInhibitorStatusEnum.fromInt(it1) }
                    ?: BatteryInhibitorStatusEnum.CHARGE_NOT_BLOCKED
            }
}

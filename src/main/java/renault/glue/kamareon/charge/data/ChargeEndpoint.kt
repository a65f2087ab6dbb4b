/*
 * Declares the Retrofit calls that read and change a car's charging data: monthly and per-charge
 * history, charge schedules in an older and a phase-2 shape, charge mode, battery inhibition
 * status and an instant charging start. Every method takes the same leading inputs: an API key
 * header, an id-token header, the account id and VIN as path segments, and a country query. A
 * caller can therefore reuse one set of credentials across calls. Reads and most writes emit one
 * wrapped resource through an RxJava Single, while charging start uses a Maybe.
 */
package renault.glue.kamareon.charge.data

import renault.glue.kamareon.charge.data.models.BatteryInhibitorResponse
import renault.glue.kamareon.charge.data.models.InstantChargeRequest
import renault.glue.kamareon.charge.data.models.InstantChargeResponse
import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.battery.ChargeDetailResponse
import renault.glue.kamareon.models.battery.ChargeMode
import renault.glue.kamareon.models.battery.ChargeModeAction
import renault.glue.kamareon.models.battery.ChargeSchedule
import renault.glue.kamareon.models.battery.ChargeSummaryList
import renault.glue.kamareon.models.battery.phase2.ChargeSchedule as ChargeSchedulePhase2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import io.reactivex.Maybe
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

/**
 * Retrofit builds the implementation. A null accountId or vin makes the call fail with an
 * IllegalArgumentException before any request goes out, while a null country, start or end only
 * drops that query parameter.
 */
interface ChargeEndpoint {

    /**
     * The month granularity is fixed in the relative URL, so start and end are appended after
     * type=month and only the date range is chosen by the caller.
     */
    @Headers("Content-type: application/vnd.api+json")
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/charge-history?type=month")
    fun getChargeSummaryHistory(
            @Header("apiKey") api: String,
            @Header("x-gigya-id_token") idToken: String,
            @Path("id") accountId: String?,
            @Path("vin") vin: String?,
            @Query("start") start: String?,
            @Query("end") end: String?,
            @Query("country") country: String?
    ): Single<Kamereon2Resource<ChargeSummaryList>>

    /**
     * Uses the same path prefix and query inputs as the monthly summary, but with no type
     * parameter, and returns per-charge detail records.
     */
    @Headers("Content-type: application/vnd.api+json")
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/charges")
    fun getChargeDetailHistory(
            @Header("apiKey") api: String,
            @Header("x-gigya-id_token") idToken: String,
            @Path("id") accountId: String?,
            @Path("vin") vin: String?,
            @Query("start") start: String?,
            @Query("end") end: String?,
            @Query("country") country: String?
    ): Single<Kamereon2Resource<ChargeDetailResponse>>

    /**
     * Reads the older schedule shape from charge-schedule, and postChargeSchedule writes the same
     * type back.
     */
    @Headers("Content-type: application/vnd.api+json")
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/charge-schedule")
    fun getChargeSchedule(
            @Header("apiKey") api: String,
            @Header("x-gigya-id_token") idToken: String,
            @Path("id") accountId: String?,
            @Path("vin") vin: String?,
            @Query("country") country: String?
    ): Single<Kamereon2Resource<ChargeSchedule>>

    /**
     * Reads the phase-2 schedule from charging-settings rather than charge-schedule, and is paired
     * with postChargeSchedulePhase2.
     */
    @Headers("Content-type: application/vnd.api+json")
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/charging-settings")
    fun getChargeSchedulePhase2(
            @Header("apiKey") api: String,
            @Header("x-gigya-id_token") idToken: String,
            @Path("id") accountId: String?,
            @Path("vin") vin: String?,
            @Query("country") country: String?
    ): Single<Kamereon2Resource<ChargeSchedulePhase2>>

    /**
     * Returns the raw status as a BatteryInhibitorResponse, while BatteryInhibitor in this package
     * carries the same fields plus a cache timestamp and the enum mapping.
     */
    @Headers("Content-type: application/vnd.api+json")
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/battery-inhibition-status")
    fun getBatteryStatusInhibitor(
            @Header("apiKey") api: String,
            @Header("x-gigya-id_token") idToken: String,
            @Path("id") accountId: String?,
            @Path("vin") vin: String?,
            @Query("country") country: String?
    ): Single<Kamereon2Resource<BatteryInhibitorResponse>>

    /**
     * Posts the requested mode wrapped in the resource envelope and expects the same wrapped type
     * back.
     */
    @Headers("Content-type: application/vnd.api+json")
    @POST("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/actions/charge-mode")
    fun postChargeMode(
            @Header("apiKey") api: String,
            @Header("x-gigya-id_token") idToken: String,
            @Path("id") accountId: String?,
            @Path("vin") vin: String?,
            @Query("country") country: String?,
            @Body body: Kamereon2Resource<ChargeModeAction>
    ): Single<Kamereon2Resource<ChargeModeAction>>


    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/charge-mode")
    @Headers("Content-type: application/vnd.api+json")
    fun getChargeMode(
            @Header("apiKey") api: String,
            @Header("x-gigya-id_token") idToken: String,
            @Path("id") accountId: String?,
            @Path("vin") vin: String?,
            @Query("country") country: String?
    ): Single<Kamereon2Resource<ChargeMode>>


    /**
     * Writes the older schedule shape through the v1 actions path.
     */
    @Headers("Content-type: application/vnd.api+json")
    @POST("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/actions/charge-schedule")
    fun postChargeSchedule(
            @Header("apiKey") api: String,
            @Header("x-gigya-id_token") idToken: String,
            @Path("id") accountId: String?,
            @Path("vin") vin: String?,
            @Query("country") country: String?,
            @Body body: Kamereon2Resource<ChargeSchedule>
    ): Single<Kamereon2Resource<ChargeSchedule>>

    /**
     * Only this call uses the v2 car-adapter path, and both its body and its result use the
     * phase-2 schedule type.
     */
    @Headers("Content-type: application/vnd.api+json")
    @POST("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v2/cars/{vin}/actions/charge-schedule")
    fun postChargeSchedulePhase2(
            @Header("apiKey") api: String,
            @Header("x-gigya-id_token") idToken: String,
            @Path("id") accountId: String?,
            @Path("vin") vin: String?,
            @Query("country") country: String?,
            @Body body: Kamereon2Resource<ChargeSchedulePhase2>
    ): Single<Kamereon2Resource<ChargeSchedulePhase2>>

    /**
     * Unlike the other POSTs, the body is a bare InstantChargeRequest rather than a wrapped
     * resource, and the result is a Maybe, so subscribers must handle completion without a value
     * as well as success and error.
     */
    @Headers("Content-type: application/vnd.api+json")
    @POST("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/actions/charging-start")
    fun postChargingStart(
            @Header("apiKey") api: String,
            @Header("x-gigya-id_token") idToken: String,
            @Path("id") accountId: String?,
            @Path("vin") vin: String?,
            @Query("country") country: String?,
            @Body body: InstantChargeRequest
    ): Maybe<Kamereon2Resource<InstantChargeResponse>>


    /**
     * Empty named companion, so extension functions declared on ChargeEndpoint.Holder can be
     * called as ChargeEndpoint.name().
     */
    companion object Holder
}

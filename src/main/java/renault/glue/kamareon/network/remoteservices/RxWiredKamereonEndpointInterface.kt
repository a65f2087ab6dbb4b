/*
 * Declares Retrofit calls to an account-scoped car-adapter API. Nearly every call sends an API key
 * header and an ID token header, puts the account id and VIN in the path, and adds a country
 * query. Reads return either a Kamereon2Resource wrapper or a bare model. Actions POST a
 * Kamereon2Resource body and get one back. Nothing is shared between calls: Retrofit generates the
 * implementation, and each request is sent when its Single or Observable is subscribed.
 */
package renault.glue.kamareon.network.remoteservices

import renault.glue.kamareon.models.Kamereon2Resource
import renault.glue.kamareon.models.battery.BatteryStatus
import renault.glue.kamareon.models.battery.phase2.ChargeSchedule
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

/**
 * Every path starts with '/', so Retrofit resolves it from the host root of the base URL and drops
 * any path the base URL carries.
 */
interface RxWiredKamereonEndpointInterface {

    companion object

    /**
     * POSTs the hvac-start action for the given VIN. The Single emits the returned HvacStartData
     * resource once, or fails with an HttpException on a non-2xx status, or with an I/O error.
     */
    @Headers("Content-type: application/vnd.api+json")
    @POST("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/actions/hvac-start")
    fun postHvacStart(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Query("country") country: String,
            @Body body: Kamereon2Resource<HvacStartData>
    ): Single<Kamereon2Resource<HvacStartData>>

    /**
     * Uses the same URL template as postAction. The caller's action string fills the last segment,
     * and Retrofit percent-encodes it, so a slash becomes %2F rather than a new path level.
     */
    @Headers("Content-type: application/vnd.api+json")
    @POST("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/actions/{action}")
    fun postInitiateAction(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Path("action") action: String,
            @Query("country") country: String,
            @Body body: Kamereon2Resource<SrpInitiateAttributes>
    ): Observable<Kamereon2Resource<SrpInitiateAttributes>>

    /**
     * Same endpoint as postInitiateAction; only the body and response type differ (SrpAttributes).
     * The Observable emits one response and then completes.
     */
    @Headers("Content-type: application/vnd.api+json")
    @POST("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/actions/{action}")
    fun postAction(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Path("action") action: String,
            @Query("country") country: String,
            @Body body: Kamereon2Resource<SrpAttributes>
    ): Observable<Kamereon2Resource<SrpAttributes>>

    /**
     * POSTs a SendToCarAttributes resource to the send-navigation action; the reply is
     * deserialized as the same resource type.
     */
    @Headers("Content-type: application/vnd.api+json")
    @POST("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/actions/send-navigation")
    fun postSendToCarDestination(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Query("country") country: String,
            @Body body: Kamereon2Resource<SendToCarAttributes>
    ): Single<Kamereon2Resource<SendToCarAttributes>>

    /**
     * This write goes to a v2 path, while getHvacSchedulePhase2 reads hvac-settings from v1. Both
     * use the HvacSchedule type, so a value that was read can be changed and posted back.
     */
    @Headers("Content-type: application/vnd.api+json")
    @POST("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v2/cars/{vin}/actions/hvac-schedule")
    fun postHvacScheduleV2(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Query("country") country: String,
            @Body body: Kamereon2Resource<HvacSchedule>
    ): Single<Kamereon2Resource<HvacSchedule>>

    /**
     * Battery status is read from the v2 car-adapter path, unlike the other reads here, which use
     * v1. The fixed Content-type header is sent even though a GET has no body.
     */
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v2/cars/{vin}/battery-status")
    @Headers("Content-type: application/vnd.api+json")
    fun getBatteryStatus(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Query("country") country: String
    ): Single<Kamereon2Resource<BatteryStatus>>

    /**
     * The cockpit response is parsed straight into DynamicMileage, without the Kamereon2Resource
     * wrapper.
     */
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/cockpit")
    @Headers("Content-type: application/vnd.api+json")
    fun getDynamicMileageInfo(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String?,
            @Query("country") country: String
    ): Single<DynamicMileage>

    /**
     * Reads charging-settings into a ChargeSchedule resource.
     */
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/charging-settings")
    @Headers("Content-type: application/vnd.api+json")
    fun getChargeSchedulePhase2(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Query("country") country: String
    ): Single<Kamereon2Resource<ChargeSchedule>>

    /**
     * Reads the car's location as a CarLocation resource; the Single fails on a non-2xx status.
     */
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/location")
    @Headers("Content-type: application/vnd.api+json")
    fun getCarLocation(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Query("country") country: String
    ): Single<Kamereon2Resource<CarLocation>>

    /**
     * Reads hvac-settings from v1; the matching write is postHvacScheduleV2.
     */
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/hvac-settings")
    @Headers("Content-type: application/vnd.api+json")
    fun getHvacSchedulePhase2(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Query("country") country: String
    ): Single<Kamereon2Resource<HvacSchedule>>

    /**
     * Like getDynamicMileageInfo, hvac-status is parsed as a bare HvacStatus rather than a wrapped
     * resource.
     */
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/hvac-status")
    @Headers("Content-type: application/vnd.api+json")
    fun getHvacStatus(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Query("country") country: String
    ): Single<HvacStatus>

    /**
     * Returns an Observable that emits the lock-status resource once and then completes.
     */
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/lock-status")
    @Headers("Content-type: application/vnd.api+json")
    fun getLockStatus(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Query("country") country: String
    ): Observable<Kamereon2Resource<LockStatus>>

    /**
     * Keyed by person rather than account and VIN, with no country query. The notification id is
     * sent as a query parameter, and the reply is a list of SrpLoginInfo.
     */
    @GET("/commerce/v1/persons/{personId}/notifications/kmr?")
    @Headers("Content-type: application/vnd.api+json")
    fun getSrpLoginInfo(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("personId") personId: String,
            @Query("notificationId") notificationId: String
    ): Observable<List<SrpLoginInfo>>

    /**
     * Reads notification-settings; postZeNotifSettings posts the same ZeNotifSettings type back.
     */
    @GET("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/notification-settings")
    @Headers("Content-type: application/vnd.api+json")
    fun getZeNotifSettings(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Query("country") country: String
    ): Single<Kamereon2Resource<ZeNotifSettings>>

    /**
     * POSTs notification settings to the notification-settings action, which mirrors the getter
     * path under actions, and receives the stored resource back.
     */
    @Headers("Content-type: application/vnd.api+json")
    @POST("/commerce/v1/accounts/{id}/kamereon/kca/car-adapter/v1/cars/{vin}/actions/notification-settings")
    fun postZeNotifSettings(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("id") id: String,
            @Path("vin") vin: String,
            @Query("country") country: String,
            @Body body: Kamereon2Resource<ZeNotifSettings>
    ): Single<Kamereon2Resource<ZeNotifSettings>>
}

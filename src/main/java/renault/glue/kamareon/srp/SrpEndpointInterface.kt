/*
 * Declares a standalone Retrofit call that fetches a person's SrpLoginInfo list by notification
 * id, authenticated by an API key and an ID token header. Its path, headers and result type match
 * getSrpLoginInfo in RxWiredKamereonEndpointInterface.
 */
package renault.glue.kamareon.srp

import renault.glue.kamareon.models.srp.SrpLoginInfo
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import io.reactivex.Observable
import retrofit2.http.Path
import retrofit2.http.Query

interface SrpEndpointInterface {

    companion object

    @GET("/commerce/v1/persons/{personId}/notifications/kmr?")
    @Headers("Content-type: application/vnd.api+json")
    fun getSrpLoginInfo(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") xGigyaIdToken: String,
            @Path("personId") personId: String,
            @Query("notificationId") notificationId: String
    ): Observable<List<SrpLoginInfo>>
}

package com.pelderio.carrepo.network.dealers.dealerships

import com.pelderio.carrepo.models.dealers.schemas.DealerSchema
import com.pelderio.carrepo.models.dealers.schemas.SearchDealersResponse
import com.pelderio.carrepo.models.dealers.write.DealerFormSchema
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

/**
 * To communicate with the Dealer API.
 */
interface DealersEndpointInterface {

    /**
     * Get a list of dealers around the user geo-location.
     */
    @Headers("accept: application/json")
    @GET("/commerce/v1/dealers")
    fun getDealers(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") idToken: String,
        @Query("language") language: String,
        @Query("country") country: String,
        @Query("radius") radius: Float,
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("filter") filter: String
    ): Single<SearchDealersResponse>

    /**
     * Fetch the information for a given dealer.
     *
     * @param dealerId - the id of the dealer
     * @return the response containing the dealer data in a DealerSchema
     */
    @Headers("accept: application/json")
    @GET("/commerce/v1/dealers/{id}")
    fun fetchDealerInfo(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") idToken: String,
        @Path("id") dealerId: String): Single<DealerSchema>

    /**
     * Call the WriteToDealer API with the filled dealer form.
     */
    @Headers("accept: application/json")
    @POST("/commerce/v2/leads")
    fun writeToDealer(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") idToken: String,
        @Body dealerFormSchema: DealerFormSchema): Single<ResponseBody>
}

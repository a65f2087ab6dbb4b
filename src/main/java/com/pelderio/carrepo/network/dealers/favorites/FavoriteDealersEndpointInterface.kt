/*
 * Declares the Retrofit calls that set or clear the preferred dealer of one vehicle on an account.
 * Both pass the key and ID token as headers, and the country as a query parameter.
 */
package com.pelderio.carrepo.network.dealers.favorites

import com.pelderio.carrepo.models.dealers.favorites.PostDealerPayload
import io.reactivex.Completable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

/**
 * To communicate with the preferred dealer API.
 */
interface FavoriteDealersEndpointInterface {

    /**
     * Sends the dealer payload as the request body and emits the raw response body.
     */
    @Headers("accept: application/json")
    @POST("/commerce/v1/accounts/{accountId}/vehicles/{vin}/preferred-dealer")
    fun changeFavoriteDealer(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") idToken: String,
            @Path("accountId") accountId: String,
            @Path("vin") vin: String,
            @Query("country") country: String,
            @Body dealer: PostDealerPayload): Single<ResponseBody>

    @Headers("accept: application/json")
    @HTTP(method = "DELETE", path = "/commerce/v1/accounts/{accountId}/vehicles/{vin}/preferred-dealer", hasBody = false)
    fun deleteFavoriteDealer(
            @Header("apiKey") apiKey: String,
            @Header("x-gigya-id_token") idToken: String,
            @Path("accountId") accountId: String,
            @Path("vin") vin: String,
            @Query("country") country: String,
            @Query("brand") brand: String,
            @Query("updateAllDealers") updateAllDealers: Boolean? = false): Completable
}

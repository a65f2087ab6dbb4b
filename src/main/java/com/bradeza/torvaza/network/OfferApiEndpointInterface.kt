package com.bradeza.torvaza.network

import unnamed.OfferResponse
import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Both offer calls use the same path and the same two credential values. They differ only in
 * passing vin or email, which decides whose offers are requested.
 */
interface OfferApiEndpointInterface {

    companion object

    /**
     * This method is to get all the offers from the API
     * @param apiKey : the API key
     * @param idToken : the Gigya id token
     * @param vin : VIN of a car
     * @param country : country code
     * @param lang : lang code
     * @param page : page number
     * @param size : page size
     * @return : Returns an Rx source which has the OfferResponse
     */
    @GET("/commerce/v1/offers")
    @Headers("accept: application/json")
    fun getCarOffers(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") idToken: String,
        @Query("vin") vin: String,
        @Query("country") country: String,
        @Query("lang") lang: String,
        @Query("page") page: String,
        @Query("size") size: String,
    ): Maybe<OfferResponse>

    /**
     * This method is to get all the offers from the API for the user
     * @param apiKey : the API key
     * @param idToken : the Gigya id token
     * @param email  : email of the user
     * @param country : country code
     * @param lang : lang code
     * @param page : page number
     * @param size : page size
     * @return : Returns an Rx source which has the OfferResponse
     */
    @GET("/commerce/v1/offers")
    @Headers("accept: application/json")
    fun getUserOffers(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") idToken: String,
        @Query("email") email: String,
        @Query("country") country: String,
        @Query("lang") lang: String,
        @Query("page") page: String,
        @Query("size") size: String,
    ): Maybe<OfferResponse>

}

package com.bradeza.torvaza.network

import unnamed.OfferResponse
import unnamed.hgg
import unnamed.jii
import unnamed.jil
import unnamed.jin
import unnamed.jiw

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
    @jii("/commerce/v1/offers")
    @jin("accept: application/json")
    fun getCarOffers(
        @jil("apiKey") apiKey: String,
        @jil("x-gigya-id_token") idToken: String,
        @jiw("vin") vin: String,
        @jiw("country") country: String,
        @jiw("lang") lang: String,
        @jiw("page") page: String,
        @jiw("size") size: String,
    ): hgg<OfferResponse>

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
    @jii("/commerce/v1/offers")
    @jin("accept: application/json")
    fun getUserOffers(
        @jil("apiKey") apiKey: String,
        @jil("x-gigya-id_token") idToken: String,
        @jiw("email") email: String,
        @jiw("country") country: String,
        @jiw("lang") lang: String,
        @jiw("page") page: String,
        @jiw("size") size: String,
    ): hgg<OfferResponse>

}

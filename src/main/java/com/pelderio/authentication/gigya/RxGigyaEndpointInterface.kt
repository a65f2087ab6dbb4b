/*
 * Retrofit service that posts login form fields and emits one parsed GLoginResponse.
 */
package com.pelderio.authentication.gigya

import com.pelderio.authentication.gigya.models.GLoginResponse
import io.reactivex.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface RxGigyaEndpointInterface {

    /**
     * Each map entry becomes one url-encoded form field in the request body.
     */
    @FormUrlEncoded
    @POST("/accounts.login")
    @Headers("accept: application/json")
    fun login(@FieldMap fields: Map<String, String>): Single<GLoginResponse>

}

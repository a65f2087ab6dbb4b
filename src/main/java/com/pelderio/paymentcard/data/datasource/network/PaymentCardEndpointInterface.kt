/*
 * Retrofit declaration of one person's card calls, each returning an RxJava type that sends the
 * request when subscribed. Every call carries an API key header and an ID token header, and fills
 * person, card or order ids into the path. Adding a card takes two steps: getAddCardUrls returns
 * an order code and a payment page URL, then addCard posts the card's label for that order code.
 */
package com.pelderio.paymentcard.data.datasource.network

import com.pelderio.paymentcard.data.datasource.network.schema.AddCardBodySchema
import com.pelderio.paymentcard.data.datasource.network.schema.AddCardResponseSchema
import com.pelderio.paymentcard.data.datasource.network.schema.AddCardUrlsSchema
import com.pelderio.paymentcard.data.datasource.network.schema.PatchLabelCardBodySchema
import com.pelderio.paymentcard.data.datasource.network.schema.PaymentCardSchema
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Wired payment card service of one person: list, delete, rename, and the two-step card
 * registration (hosted payment page URLs, then the card added for the returned order code).
 */
interface PaymentCardEndpointInterface {

    /**
     * Emits the whole list once; an HTTP error status arrives as a stream error, not as an empty
     * list.
     */
    @GET("/commerce/v1/persons/{personId}/cards")
    @Headers("accept: application/json")
    fun getCards(
        @Header("apiKey") api_key: String,
        @Header("x-gigya-id_token") wired_command_token: String,
        @Path("personId") person_id: String
    ): Single<List<PaymentCardSchema>>

    /**
     * Completable: any body is discarded, and only completion or an error (including a non-2xx
     * code) is reported.
     */
    @DELETE("/commerce/v1/persons/{personId}/cards/{cardId}")
    fun deleteCard(
        @Header("apiKey") api_key: String,
        @Header("x-gigya-id_token") wired_command_token: String,
        @Path("personId") person_id: String,
        @Path("cardId") card_id: String
    ): Completable

    /**
     * The body is sent as a JSON array of patch entries, not as a single object.
     */
    @PATCH("/commerce/v1/persons/{personId}/cards/{cardId}")
    @Headers("accept: application/json")
    fun updateCard(
        @Header("apiKey") api_key: String,
        @Header("x-gigya-id_token") wired_command_token: String,
        @Path("personId") person_id: String,
        @Path("cardId") card_id: String,
        @Body body: List<PatchLabelCardBodySchema>
    ): Completable

    @GET("/commerce/v1/cards/urls")
    @Headers("accept: application/json")
    fun getAddCardUrls(
        @Header("apiKey") api_key: String,
        @Header("x-gigya-id_token") wired_command_token: String,
        @Query("country") country: String,
        @Query("locale") locale: String
    ): Single<AddCardUrlsSchema>

    /**
     * Wrapping in Response keeps the HTTP code readable, for example 202 pending versus 200 done
     * as LongPollRules.fromCode maps them, and lets non-2xx answers arrive as values instead of
     * stream errors.
     */
    @POST("/commerce/v1/cards/{orderId}")
    @Headers("accept: application/json")
    fun addCard(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") wiredToken: String,
        @Path("orderId") orderId: String,
        @Query("country") country: String,
        @Query("locale") locale: String,
        @Body body: AddCardBodySchema
    ): Observable<Response<AddCardResponseSchema>>
}

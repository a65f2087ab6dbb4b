/*
 * Declares the Retrofit REST calls used for the person repository: registration, reference value
 * lookup, reading and patching a person or account, marketing purposes, activation, deletion and
 * password change. Every call sends the apiKey header. All but register and the two
 * countries-values lookups also send the identity token header. Calls returning a bare model or
 * ResponseBody fail their stream on a non-2xx status, while those returning Response deliver the
 * status code as an item for the caller to inspect.
 */
package com.pelderio.personrepo.network;

import com.pelderio.personrepo.models.GPerson;
import com.pelderio.personrepo.models.countriesvalues.CountriesValuesResponse;
import com.pelderio.personrepo.sharedmodels.GigyaResponse;
import com.pelderio.personrepo.sharedmodels.request.ActivateAccountBody;
import com.pelderio.personrepo.sharedmodels.request.Purpose;
import com.pelderio.personrepo.sharedmodels.request.UpdatePassword;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import unnamed.KeyValue;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import unnamed.SignupRequest;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Response;

public interface RxWiredEndpointInterface {

    /**
     * Content-Type is passed in by the caller rather than fixed by an annotation. country and
     * brand go in the query string.
     */
    @POST("/commerce/v1/accounts/register")
    Observable<GigyaResponse> register(@Header("Content-Type") String contentType, @Header("apiKey") String key,
                                  @Query("country") String country, @Query("brand") String brand, @Body SignupRequest signUpRequest);

    @Deprecated
    @GET("/commerce/v1/entities/countries-values")
    @Headers("accept: application/json")
    Observable<CountriesValuesResponse> getCivility(@Header("apiKey") String key, @Query("referenceCode") String referenceCode, @Query("country") String country, @Query("locale") String locale);

    /**
     * Same path as getCivility, but the response is wrapped in Response instead of being decoded
     * directly into the model.
     */
    @GET("/commerce/v1/entities/countries-values")
    @Headers("accept: application/json")
    Observable<Response<CountriesValuesResponse>> getCommunicationTypeCountriesValues(@Header("apiKey") String key, @Query("referenceCode") String referenceCode, @Query("country") String country, @Query("locale") String locale);

    /**
     * getPerson and getAccountByID both decode into GPerson but read from different paths, persons
     * versus accounts.
     */
    @GET("/commerce/v1/persons/{id}")
    @Headers("accept: application/json")
    Observable<GPerson> getPerson(@Header("apiKey") String key, @Header("x-gigya-id_token") String accessToken, @Path("id") String personId, @Query("country") String country);

    /**
     * purposeType and scopeType are fixed in the path string. Retrofit appends country and locale
     * after them as extra query parameters.
     */
    @GET("/commerce/v1/persons/{id}/purposes?purposeType=MARKETING&scopeType=RENAULTGROUP")
    @Headers("accept: application/json")
    Observable<Response<List<Purpose>>> getPurposes(@Header("apiKey") String key, @Header("x-gigya-id_token") String accessToken, @Path("id") String personId, @Query("country") String country, @Query("locale") String locale);

    @GET("/commerce/v1/accounts/{id}")
    @Headers("accept: application/json")
    Observable<GPerson> getAccountByID(@Header("apiKey") String key, @Header("x-gigya-id_token") String accessToken, @Path("id") String id, @Query("country") String country);

    /**
     * The body is a list of key/value pairs, each naming one field to change.
     * lastModificationOrigin is fixed in the path.
     */
    @Headers("accept: application/json")
    @PATCH("/commerce/v1/persons/{id}?lastModificationOrigin=BRADEZA")
    Observable<ResponseBody> patchPerson(@Header("apiKey") String key, @Header("x-gigya-id_token") String accessToken, @Path("id") String id, @Query("country") String country, @Body List<KeyValue<Object>> bodyPartList);

    @Headers("accept: application/json")
    @PATCH("/commerce/v1/accounts/{id}")
    Observable<ResponseBody> patchAccount(@Header("apiKey") String key, @Header("x-gigya-id_token") String accessToken, @Path("id") String personId, @Query("country") String country, @Body List<KeyValue<Object>> bodyPartList);

    /**
     * Response<Void> discards any body, so success is read only from the status code. The path
     * fixes purposeType, sourceType and subSourceType.
     */
    @Headers("accept: application/json")
    @POST("/commerce/v1/persons/{id}/purposes?purposeType=MARKETING&sourceType=DIGITAL&subSourceType=BRADEZA")
    Observable<Response<Void>> postPurposes(@Header("apiKey") String key, @Header("x-gigya-id_token") String accessToken, @Path("id") String personId, @Query("country") String country, @Body List<Purpose> purposeList);

    /**
     * The activation details travel in ActivateAccountBody, and the result is judged by status
     * code alone.
     */
    @Headers("accept: application/json")
    @POST("/commerce/v1/accounts/{id}/activate")
    Observable<Response<Void>> activateAccount(@Header("apiKey") String key, @Header("x-gigya-id_token") String accessToken, @Path("id") String accountId, @Query("country") String country, @Body ActivateAccountBody body);

    /**
     * Declared through HTTP with an explicit method rather than a DELETE annotation, and returns
     * Single where the other calls return Observable.
     */
    @HTTP(method = "DELETE",  path = "/commerce/v1/accounts/{id}")
    @Headers("accept: application/json")
    Single<Response<Void>> deleteAccount(@Header("apiKey") String key,
                                            @Header("x-gigya-id_token") String accessToken,
                                            @Path("id") String idPerson,
                                            @Query("country") String country,
                                            @Query("cancellationReasonLabel") String cancellationLabel,
                                            @Query("cancellationReasonCode") String cancellationReasonCode,
                                            @Query("brand") String brand);

    /**
     * Unlike the other calls that take an id, this one sends no country query. The raw
     * ResponseBody must be consumed or closed by the caller to release the connection.
     */
    @Headers("accept: application/json")
    @POST("/commerce/v1/accounts/{id}/password")
    Observable<ResponseBody> updatePassword(@Header("apiKey") String key, @Header("x-gigya-id_token") String accessToken, @Path("id") String id, @Body UpdatePassword updatePassword);


}

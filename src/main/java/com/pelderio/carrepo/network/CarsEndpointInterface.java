/*
 * Declares the Retrofit calls for an account's vehicles: listing, adding, patching and deleting
 * them, pairing and otp steps, unpairing, recall notifications, connection status and details.
 * Every call sends the API key and id token as headers and puts the account id in the path. All
 * but the two addCar overloads also send a country query. The Rx return type decides what a caller
 * receives: Maybe for an optional body, Single for exactly one result, Completable when only
 * success or failure counts, and Response<Void> where the HTTP status itself is the answer.
 */
package com.pelderio.carrepo.network;

import com.pelderio.carrepo.models.GResponse;
import com.pelderio.carrepo.models.PostValidOtpRequest;
import com.pelderio.carrepo.models.PostValidatePairingZe;
import com.pelderio.carrepo.models.characteristics.Characteristics;
import com.pelderio.carrepo.models.connectivity.ConnectivityResponse;
import com.pelderio.carrepo.models.ots.Ots;

import java.util.List;

import unnamed.AddCarRequest;
import unnamed.AddCarRequestFromPlate;
import retrofit2.http.Body;
import io.reactivex.Completable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import unnamed.KeyValue;
import io.reactivex.Maybe;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import okhttp3.ResponseBody;
import retrofit2.Response;
import io.reactivex.Single;

@SuppressWarnings({"unused", "Annotator"})
public interface CarsEndpointInterface {

    // Lists the account's vehicles for one country. Retrofit leaves out any query parameter whose
    // value is null, so a null country sends the request without it.
    @Headers({"accept: application/json"})
    @GET("/commerce/v1/accounts/{accountId}/vehicles")
    Maybe<GResponse> getGarage(@Header("apiKey") String aip,
                               @Header("x-gigya-id_token") String token,
                               @Path("accountId") String accountId,
                               @Query("country") String country);

    // Uses the same path and headers as getGarage, adds a vin query parameter, and parses the
    // reply into the same GResponse type.
    @Headers({"accept: application/json"})
    @GET("/commerce/v1/accounts/{accountId}/vehicles")
    Maybe<GResponse> getGarageByVin(@Header("apiKey") String aip,
                                    @Header("x-gigya-id_token") String token,
                                    @Path("accountId") String accountId,
                                    @Query("country") String country,
                                    @Query("vin") String vin);

    // Two addCar overloads share this path and differ only in the body type, so Java picks one at
    // compile time from the request object passed. The converter serializes that object, and the
    // reply comes back as a raw, unparsed ResponseBody.
    @Headers({"accept: application/json"})
    @POST("/commerce/v1/accounts/{accountId}/vehicles")
    Maybe<ResponseBody> addCar(@Header("apiKey") String aip,
                               @Header("x-gigya-id_token") String token,
                               @Path("accountId") String accountId,
                               @Body AddCarRequest body);

    // Overload that takes an AddCarRequestFromPlate body; the headers and path match the other
    // addCar.
    @Headers({"accept: application/json"})
    @POST("/commerce/v1/accounts/{accountId}/vehicles")
    Maybe<ResponseBody> addCar(@Header("apiKey") String aip,
                               @Header("x-gigya-id_token") String token,
                               @Path("accountId") String accountId,
                               @Body AddCarRequestFromPlate body);

    // Wraps the reply in a Response with a Void body, so the caller reads the HTTP status and
    // headers. With Retrofit's Rx adapter a non-2xx status still arrives as a Response rather than
    // as an error.
    @Headers({"accept: application/json"})
    @POST("/commerce/v1/accounts/{accountId}/vehicles/{vin}/validate-pairing")
    Single<Response<Void>> postValidatePairingZe(@Header("apiKey") String aip,
                                                         @Header("x-gigya-id_token") String token,
                                                         @Path("accountId") String accountId,
                                                         @Path("vin") String vin,
                                                         @Query("country") String country,
                                                         @Body PostValidatePairingZe body);

    // As a Completable, this call completes on a successful status and errors otherwise, and any
    // response body is discarded.
    @Headers({"accept: application/json"})
    @POST("/commerce/v1/accounts/{accountId}/vehicles/{vin}/valid-otp")
    Completable postValidOtp(@Header("apiKey") String aip,
                             @Header("x-gigya-id_token") String token,
                             @Path("accountId") String accountId,
                             @Path("vin") String vin,
                             @Query("country") String country,
                             @Body PostValidOtpRequest body);

    // The path placeholder is spelled accountid here, and it must match the @Path name exactly or
    // Retrofit throws when it parses the method. The caller gets the status code instead of a
    // body.
    @Headers({"accept: application/json"})
    @POST("/commerce/v1/accounts/{accountid}/vehicles/{vin}/unpairing")
    Maybe<Response<Void>> disconnectCar(@Header("apiKey") String aip,
                                                @Header("x-gigya-id_token") String token,
                                                @Path("accountid") String accountId,
                                                @Path("vin") String vin,
                                                @Query("country") String country);

    // Fetches recall notifications for one vehicle as a list of Ots, with the language given by
    // the lang query.
    @GET("/commerce/v1/accounts/{accountId}/vehicles/{vin}/recall-notifications")
    @Headers({"accept: application/json"})
    Maybe<List<Ots>> getAlertOts(@Header("apiKey") String aip,
                                 @Header("x-gigya-id_token") String token,
                                 @Path("accountId") String accountId,
                                 @Path("vin") String vin,
                                 @Query("country") String country,
                                 @Query("lang") String lang);


    // Declared through @HTTP so that the DELETE method and the hasBody flag are set directly. The
    // cancellation reason code and label travel as query parameters.
    @Headers({"accept: application/json"})
    @HTTP(method = "DELETE", path = "/commerce/v1/accounts/{accountid}/vehicles/{vin}\n"
            , hasBody = true)
    Maybe<ResponseBody> deleteCar(@Header("apiKey") String apiKey,
                                  @Header("x-gigya-id_token") String token,
                                  @Path("accountid") String accountId,
                                  @Path("vin") String carVin, @Query("country") String country,
                                  @Query("cancellationReasonCode") String cancellationReasonCode,
                                  @Query("cancellationReasonLabel") String cancellationReasonLabel);

    // Posts to the send-otp path with no body and only reports success or failure. postValidOtp
    // posts to the sibling valid-otp path under the same vehicle.
    @Headers({"accept: application/json"})
    @POST("/commerce/v1/accounts/{accountId}/vehicles/{vin}/send-otp")
    Completable postSendOtp(@Header("apiKey") String aip,
                            @Header("x-gigya-id_token") String token,
                            @Path("accountId") String accountId,
                            @Path("vin") String vin,
                            @Query("country") String country,
                            @Query("locale") String locale);

    // This is the only call in the interface on the v2 path prefix. It emits exactly one
    // ConnectivityResponse or an error.
    @GET("/commerce/v2/accounts/{accountId}/vehicles/{vin}/connected-status")
    @Headers({"accept: application/json"})
    Single<ConnectivityResponse> getConnectivity(@Header("apiKey") String aip,
                                                 @Header("x-gigya-id_token") String token,
                                                 @Path("accountId") String accountId,
                                                 @Path("vin") String vin,
                                                 @Query("country") String country,
                                                 @Query("locale") String locale);

    // specifications is a boxed Boolean. Passing null drops that query parameter entirely, while
    // true or false is sent as its text form.
    @GET("/commerce/v1/accounts/{accountId}/vehicles/{vin}/details")
    @Headers({"accept: application/json"})
    Single<Characteristics> getCharacteristics(@Header("apiKey") String aip,
                                               @Header("x-gigya-id_token") String token,
                                               @Path("accountId") String accountId,
                                               @Path("vin") String vin,
                                               @Query("country") String country,
                                               @Query("lang") String lang,
                                               @Query("specifications") Boolean specifications);

    // Sends the list of KeyValue operations as the body of a PATCH on the whole vehicle
    // collection. Retrofit's converter serializes each entry.
    @Headers({"accept: application/json"})
    @PATCH("/commerce/v1/accounts/{accountId}/vehicles")
    Maybe<ResponseBody> patchGarage(@Header("apiKey") String aip,
                                    @Header("x-gigya-id_token") String token,
                                    @Path("accountId") String accountId,
                                    @Query("country") String country,
                                    @Body List<KeyValue<Object>> operations);

}

/*
 * Declares one Retrofit call that fetches cancellation reasons as a single response. It sends an
 * API key and an id token as headers, and the reference code, country and locale as query
 * parameters. The two constants hold the header names that the parameter annotations use.
 */
package com.pelderio.carrepo.network;

import com.pelderio.shared.models.CancellationReasonsResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import io.reactivex.Single;

@SuppressWarnings("Annotator")
public interface CancellationRefEndpointInterface {
    String API_KEY = "apiKey";
    String TOKEN = "x-gigya-id_token";

    @Headers("accept: application/json")
    @GET("commerce/v1/entities/countries-values?")
    Single<CancellationReasonsResponse> getCancellationReasons(@Header(API_KEY) String apikey,
                                                               @Header(TOKEN) String authorization,
                                                               @Query("referenceCode") String cancellationRef,
                                                               @Query("country") String country,
                                                               @Query("locale") String locale);
}

/*
 * Requests the current weather for a latitude and longitude, passing the unit system, language and
 * application id as query parameters. The call emits the parsed response once or fails with an
 * error.
 */
package com.pelderio.carrepo.network.openweathermap;

import com.pelderio.carrepo.models.openweathermap.CurrentWeatherResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import io.reactivex.Single;

@SuppressWarnings("Annotator")
public interface OpenWeatherMapEndpointInterface {

    @Headers({"accept: application/json"})
    @GET("/data/2.5/weather")
    Single<CurrentWeatherResponse> getCurrentWeather(@Query("lat") double lat
            , @Query("lon") double lng
            , @Query("units") String unit
            , @Query("lang") String lang
            , @Query("APPID") String appId);
}

package com.bradeza.googleservices.network

import com.bradeza.googleservices.models.autocomplete.AutocompleteResponse
import com.bradeza.googleservices.models.directions.DirectionsResponse
import com.bradeza.googleservices.models.distancematrix.DistanceMatrix
import com.bradeza.googleservices.models.findplace.FindPlaceResponse
import com.bradeza.googleservices.models.geocode.GeocodeResponse
import com.bradeza.googleservices.models.placedetails.PlaceDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Every endpoint sends the same two headers, apiKey and x-gigya-id_token, and asks for JSON
 * through the accept header. The paths are relative to whatever base URL the Retrofit instance was
 * built with.
 */
interface MapEndpointInterface {

    /**
     * This function calls maps geocode endpoint
     * @param language Preferred language for the response
     * @param latlng Latitude and Longitude of the point for which the address will be returned
     */
    @Headers("accept: application/json")
    @GET("/commerce/v1/utils/google/maps/geocode/json")
    fun getAddress(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") userKey: String,
        @Header("Cache-Control") cacheControlValue: String = ONE_DAY_CACHE,
        @Query("language") language: String,
        @Query("latlng") latlng: String
    ): Single<GeocodeResponse>

    /**
     * This function calls maps place autocomplete endpoint
     * @param language Preferred language for the response
     * @param input Address to be searched for and located
     * @param location Latitude and Longitude of the point which the service wants to find places
     * around
     * @param radius Radius in which the service wants to find places around the location
     * @param types Preferred selection type for the returned places.
     */
    @Headers("accept: application/json")
    @GET("/commerce/v1/utils/google/maps/place/autocomplete/json")
    fun getAutocomplete(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") userKey: String,
        @Query("language") language: String,
        @Query(
            value = "input",
            encoded = false
        ) input: String?,
        @Query("location") location: String?,
        @Query("radius") radius: Int?,
        @Query("types") types: String?
    ): Single<AutocompleteResponse>

    /**
     * This function calls maps place details endpoint
     * @param language Preferred language for the response
     * @param placeId Unique identifier for a place.
     */
    @Headers("accept: application/json")
    @GET("/commerce/v1/utils/google/maps/place/details/json")
    fun getPlaceDetails(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") userKey: String,
        @Query("placeid") placeId: String,
        @Query("language") language: String
    ): Single<PlaceDetailsResponse>

    /**
     * This function calls maps Retrieve directions endpoint
     * @param alternatives This parameter specifies whether the Google service should try to
     * provide alternate routes to the given points.
     * @param mode Transportation type specified for the request.
     * @param destination Destination in latitude/longitude coordinates.
     * @param origin - Origin in latitude/longitude coordinates.
     * @param language Preferred language for the response
     * @param waypoints Specifying intermediate stops in latitude/longitude coordinates between
     * Origin and Destination,
     */
    @Headers("accept: application/json")
    @GET("/commerce/v1/utils/google/maps/directions/json")
    fun retrieveDirections(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") userKey: String,
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("waypoints") waypoints: String,
        @Query("language") language: String,
        @Query("alternatives") alternatives: Boolean = false,
        @Query("mode") mode: String = "driving"
    ): Single<DirectionsResponse>

    /**
     * This function calls maps nearby search endpoint
     * @param language Preferred language for the response
     * @param location Latitude and Longitude of the point which the service wants to find places
     * around
     * @param rankBy Specifies the order in which results are listed.
     */
    @Headers("accept: application/json")
    @GET("/commerce/v1/utils/google/maps/place/nearbysearch/json")
    fun getNearby(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") userKey: String,
        @Query("location") location: String,
        @Query("type") type: String,
        @Query("rankby") rankBy: String,
        @Query("language") language: String
    ): Single<FindPlaceResponse>

    /**
     * This function calls maps nearby search endpoint
     * @param language Preferred language for the response
     * @param location Latitude and Longitude of the point which the service wants to find places
     * around
     * @param radius Distance within which to return place results.
     */
    @Headers("accept: application/json")
    @GET("/commerce/v1/utils/google/maps/place/nearbysearch/json")
    fun getNearbyWithRadius(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") userKey: String,
        @Query("location") location: String,
        @Query("radius") radius: Int,
        @Query("type") type: String,
        @Query("rankby") rankBy: String,
        @Query("language") language: String
    ): Single<FindPlaceResponse>

    /**
     * This function calls maps distance matrix endpoint
     * @param destinations Destinations in latitude/longitude coordinates
     * @param origins Origins in latitude/longitude coordinates
     * @param units Unit system for the response.
     */
    @Headers("accept: application/json")
    @GET("/commerce/v1/utils/google/maps/distancematrix/json")
    fun getDistanceMatrix(
        @Header("apiKey") apiKey: String,
        @Header("x-gigya-id_token") userKey: String,
        @Header("Cache-Control") cacheControlValue: String = ONE_DAY_CACHE,
        @Query("units") units: String,
        @Query("origins") origins: String,
        @Query("destinations") destinations: String
    ): Single<DistanceMatrix>

    /**
     * The default Cache-Control value works out to "public, max-age=86400", since one day is 86400
     * seconds; getAddress and getDistanceMatrix send it unless a caller passes another value.
     */
    companion object {
        /**
         * Number of seconds in one day.
         */
        private val ONE_DAY_SECONDS: Long by lazy { TimeUnit.DAYS.toSeconds(1) }

        /**
         * Cache-Control header value.
         */
        private val ONE_DAY_CACHE: String by lazy {
            "public, max-age=$ONE_DAY_SECONDS"
        }
    }
}

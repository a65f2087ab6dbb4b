/*
 * Forwards a coordinate to the current-weather endpoint with a units name chosen from the metric
 * flag, plus the stored language and key. All three fields must be set before the first call, or
 * accessing them throws.
 */
package unnamed

import com.pelderio.carrepo.models.openweathermap.CurrentWeatherResponse
import com.pelderio.carrepo.network.openweathermap.OpenWeatherMapEndpointInterface
import io.reactivex.Single

/**
 * OpenWeatherMap client: the endpoint, the answer language and the API key are set by its factory.
 */
class WeatherApiClient {

    lateinit var endpoint: OpenWeatherMapEndpointInterface

    lateinit var lang: String

    lateinit var apiKey: String

    /** Metric asks for degrees Celsius, otherwise Fahrenheit. */
    fun getCurrentWeather(lat: Double, lon: Double, isMetric: Boolean): Single<CurrentWeatherResponse> =
        endpoint.getCurrentWeather(lat, lon, if (isMetric) "metric" else "imperial", lang, apiKey)
}

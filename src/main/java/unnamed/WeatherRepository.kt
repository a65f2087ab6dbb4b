/*
 * Passes coordinates and the unit choice straight to WeatherApiClient and returns its Single
 * unchanged.
 */
package unnamed

import com.pelderio.carrepo.models.openweathermap.CurrentWeatherResponse

class WeatherRepository(val service: WeatherApiClient) {

    fun getCurrentWeather(lat: Double, lon: Double, isMetric: Boolean): io.reactivex.Single<CurrentWeatherResponse> =
            service.getCurrentWeather(lat, lon, isMetric)
}

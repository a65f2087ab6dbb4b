/*
 * Both blocks and the temperature are nullable, so callers must handle their absence.
 */
package com.pelderio.carrepo.models.openweathermap

/**
 * OpenWeatherMap answer of GET /data/2.5/weather; the app reads the temperature of its main block.
 */
data class CurrentWeatherResponse(val main: Main?, val wind: Wind?) {

    data class Main(val temp: Double?)
}

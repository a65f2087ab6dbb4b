package com.pelderio.carrepo.models.openweathermap

import com.squareup.moshi.JsonClass

/**
 * Wind block of an OpenWeatherMap current-weather answer (speed and direction in degrees).
 */
@JsonClass(generateAdapter = true)
data class Wind(val speed: Double?, val deg: Double?)

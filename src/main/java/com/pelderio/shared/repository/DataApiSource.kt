/*
 * CommunicationPreferences data lasts 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
 */
package com.pelderio.shared.repository

/**
 * The back-end source a cached row came from, with how long its data stays fresh
 * (a negative lifetime: never expires).
 */
sealed class DataApiSource(val lifeTimeInMilli: Long) {
    object None : DataApiSource(-1L)
    object CommunicationPreferences : DataApiSource(24 * 60 * 60 * 1000L)
}

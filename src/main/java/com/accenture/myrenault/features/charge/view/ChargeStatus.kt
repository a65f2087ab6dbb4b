/*
 * Turns a polling result into one of three charge states for the view: success maps through its
 * poll status, an error result is ERROR, and a loading result is ONGOING.
 */
package com.accenture.myrenault.features.charge.view

import renault.glue.kamareon.longpoll.domain.models.PollStatusDomain
import unnamed.Result2 as Result

/**
 * Represents the current charge state of the car.
 */
enum class ChargeStatus {
    COMPLETED,
    ONGOING,
    ERROR;


    companion object {
        fun fromDomain(result: Result<PollStatusDomain>) = when (result) {
            is Result.Success -> fromPollStatus(result.data)
            is Result.Error -> ERROR
            is Result.Loading -> ONGOING
        }

        private fun fromPollStatus(pollStatusDomain: PollStatusDomain) =
            when (pollStatusDomain) {
                PollStatusDomain.COMPLETED -> COMPLETED
                // An unknown poll status counts as a failure.
                PollStatusDomain.UNKNOWN -> ERROR
                PollStatusDomain.ERROR -> ERROR
                PollStatusDomain.PENDING -> ONGOING
            }

    }
}

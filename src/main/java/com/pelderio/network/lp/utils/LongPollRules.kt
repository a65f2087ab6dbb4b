/*
 * Maps a long-poll HTTP status code to a PollStatus; for example, 204 or 500 both count as
 * REJECTED.
 */
package com.pelderio.network.lp.utils

import com.pelderio.network.lp.PollStatus

/**
 * Poll status of a long-poll answer from its HTTP code: 202 still pending, 200/201 done,
 * any other code rejected.
 */
object LongPollRules {
    fun fromCode(code: Int): PollStatus = when (code) {
        202 -> PollStatus.PENDING
        200, 201 -> PollStatus.COMPLETED
        else -> PollStatus.REJECTED
    }
}

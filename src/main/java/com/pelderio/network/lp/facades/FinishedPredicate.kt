/*
 * Passes a response only when its status is COMPLETED or REJECTED; CANCELED, PENDING, CREATED,
 * UNKNOWN and a null status all fail.
 */
package com.pelderio.network.lp.facades

import com.pelderio.network.lp.LPResponse
import com.pelderio.network.lp.PollStatus
import io.reactivex.functions.Predicate

internal class FinishedPredicate<T> : Predicate<LPResponse<T>> {
    override fun test(response: LPResponse<T>): Boolean {
        return response.status == PollStatus.COMPLETED || response.status == PollStatus.REJECTED
    }

}

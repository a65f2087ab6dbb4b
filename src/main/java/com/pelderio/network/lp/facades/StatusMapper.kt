/*
 * Wraps each emitted value in an LPResponse whose status comes from the caller-supplied mapper,
 * keeping the value as data.
 */
package com.pelderio.network.lp.facades

import com.pelderio.network.lp.LPResponse
import com.pelderio.network.lp.PollStatus
import io.reactivex.functions.Function

internal class StatusMapper<T : Any>(
    private val mapper: (T) -> PollStatus
) : Function<T, LPResponse<T>> {
    override fun apply(value: T): LPResponse<T> {
        return LPResponse(mapper.invoke(value), value)
    }
}

/*
 * Pairs a poll status with the payload it was derived from.
 */
package com.pelderio.network.lp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LPResponse<T>(
    var status: PollStatus? = null,
    var data: T? = null
)

/*
 * Pairs a SecurityInfo state with a force-update flag, an optional connection result and a
 * timestamp, and converts it to and from JSON through a Moshi the caller supplies.
 */
package com.pelderio.security.safetynet.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * timestamp defaults to the creation time, so an instance built without one records when it was
 * constructed.
 */
@JsonClass(generateAdapter = true)
data class TimedSecurityInfo(
    val securityInfo: SecurityInfo,
    val forceUpdate: Boolean = false,
    val connectionResult: Int? = null,
    val timestamp: Long = System.currentTimeMillis()
) {

    fun toJSON(moshi: Moshi): String = moshi.adapter(TimedSecurityInfo::class.java).toJson(this)

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun fromJson(moshi: Moshi, string: String): TimedSecurityInfo? =
            moshi.adapter(TimedSecurityInfo::class.java).fromJson(string)
    }
}

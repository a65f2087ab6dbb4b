/*
 * Holds the fields of a decoded SafetyNet attestation payload, every one nullable so that absent
 * keys become null, and builds it from a JSON string through Moshi.
 */
package com.pelderio.security.safetynet.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import unnamed.AdapterFactory

@JsonClass(generateAdapter = true)
data class SafetyNetResponse(
    @Json(name = "nonce")
    val nonce: String?,

    @Json(name = "timestampMs")
    val timestampMs: Long?,

    @Json(name = "apkPackageName")
    val apkPackageName: String?,

    @Json(name = "apkCertificateDigestSha256")
    val apkCertificateDigestSha256: Array<String>?,

    @Json(name = "apkDigestSha256")
    val apkDigestSha256: String?,

    @Json(name = "ctsProfileMatch")
    val ctsProfileMatch: Boolean?,

    @Json(name = "basicIntegrity")
    val basicIntegrity: Boolean?
) {
    companion object {
        @JvmStatic
        fun parse(decodedPayload: String?): SafetyNetResponse? {
            if (decodedPayload == null) return null

            // A new Moshi instance is built on each call, with AdapterFactory added before the
            // adapter lookup; malformed JSON makes Moshi throw rather than return null.
            val moshi = Moshi.Builder().add(AdapterFactory()).build()
            return moshi.adapter(SafetyNetResponse::class.java).fromJson(decodedPayload)
        }
    }
}

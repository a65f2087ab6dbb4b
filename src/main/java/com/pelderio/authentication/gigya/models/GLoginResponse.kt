/*
 * Holds the login reply as read by Moshi, with every field optional except the two numeric status
 * codes.
 */
package com.pelderio.authentication.gigya.models

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. errorCode and statusCode have no default, so a reply
 * missing either one fails to parse, while any other absent key becomes null. Property names match
 * the JSON keys exactly, including UID and UIDSignature.
 */
@JsonClass(generateAdapter = true)
data class GLoginResponse(
	val UID: String? = null,
	val UIDSignature: String? = null,
	val callId: String? = null,
	val created: String? = null,
	val createdTimestamp: Long? = null,
	val errorCode: Int,
	val isActive: Boolean? = null,
	val isRegistered: Boolean? = null,
	val isVerified: Boolean? = null,
	val lastLogin: String? = null,
	val lastLoginTimestamp: Long? = null,
	val lastUpdated: String? = null,
	val lastUpdatedTimestamp: Long? = null,
	val loginProvider: String? = null,
	val newUser: Boolean? = null,
	val oldestDataUpdated: String? = null,
	val oldestDataUpdatedTimestamp: Long? = null,
	val profile: Profile? = null,
	val registered: String? = null,
	val registeredTimestamp: Long? = null,
	val sessionInfo: SessionInfo? = null,
	val signatureTimestamp: String? = null,
	val socialProviders: String? = null,
	val statusCode: Int,
	val statusReason: String? = null,
	val time: String? = null,
	val verified: String? = null,
	val verifiedTimestamp: Long? = null
)

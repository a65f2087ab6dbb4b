/*
 * Converts between a JSON object and GLoginResponse with Moshi, reading and writing 28 named
 * properties. fromJson matches each name against a precomputed options table and sends it to a
 * per-type adapter. It records which keys appeared, builds the result from the two required ints,
 * then copies in only the optional properties that were present. toJson writes all properties in a
 * fixed order with the same adapters. The nested profile and sessionInfo objects go through
 * whatever adapters the given Moshi supplies for Profile and SessionInfo. All adapter lookups
 * happen once, in the constructor, and every call reuses them.
 */
package com.pelderio.authentication.gigya.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GLoginResponse>() {
    /**
     * selectName returns a position in this list, so each numbered branch in fromJson must match
     * its name's position here; for example "errorCode" is 5 and "statusCode" is 23. Inserting or
     * reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UID",
            "UIDSignature", "callId", "created", "createdTimestamp", "errorCode", "isActive",
            "isRegistered", "isVerified", "lastLogin", "lastLoginTimestamp", "lastUpdated",
            "lastUpdatedTimestamp", "loginProvider", "newUser", "oldestDataUpdated",
            "oldestDataUpdatedTimestamp", "profile", "registered", "registeredTimestamp",
            "sessionInfo", "signatureTimestamp", "socialProviders", "statusCode", "statusReason",
            "time", "verified", "verifiedTimestamp")

    /**
     * This one nullable String adapter serves every String property, not only UID; the third
     * argument just labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "UID")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null reads as null; every Long property,
     * such as createdTimestamp or verifiedTimestamp, shares this adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "createdTimestamp")

    /**
     * Int::class.java is the primitive int type, used only for the non-null errorCode and
     * statusCode; the branches below still reject a null result explicitly.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "errorCode")

    /**
     * Boxed Boolean, so isActive, isRegistered, isVerified and newUser can each hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isActive")

    /**
     * Resolved from the same Moshi instance, so the Profile adapter it returns decides how the
     * nested profile object is read and written.
     */
    private val nullableProfileAdapter: JsonAdapter<Profile?> = moshi.adapter(Profile::class.java,
            emptySet(), "profile")

    /**
     * Likewise, the nested sessionInfo object is entirely handled by the SessionInfo adapter that
     * Moshi returns.
     */
    private val nullableSessionInfoAdapter: JsonAdapter<SessionInfo?> =
            moshi.adapter(SessionInfo::class.java, emptySet(), "sessionInfo")

    /**
     * Reads exactly one JSON object and leaves the reader after its closing brace. If a name
     * appears twice, its last value wins. Unknown names are skipped together with their values,
     * including nested objects. Throws JsonDataException when errorCode or statusCode is null or
     * missing.
     */
    override fun fromJson(reader: JsonReader): GLoginResponse {
        var UID: String? = null
        // Each *Set flag records that its key appeared, even with a null value, so the copy step
        // can tell an absent key (keep the constructor default) from an explicit null (store
        // null).
        var UIDSet = false
        var UIDSignature: String? = null
        var UIDSignatureSet = false
        var callId: String? = null
        var callIdSet = false
        var created: String? = null
        var createdSet = false
        var createdTimestamp: Long? = null
        var createdTimestampSet = false
        // errorCode and statusCode have no flag: they are required, so a null local can only mean
        // the key never appeared.
        var errorCode: Int? = null
        var isActive: Boolean? = null
        var isActiveSet = false
        var isRegistered: Boolean? = null
        var isRegisteredSet = false
        var isVerified: Boolean? = null
        var isVerifiedSet = false
        var lastLogin: String? = null
        var lastLoginSet = false
        var lastLoginTimestamp: Long? = null
        var lastLoginTimestampSet = false
        var lastUpdated: String? = null
        var lastUpdatedSet = false
        var lastUpdatedTimestamp: Long? = null
        var lastUpdatedTimestampSet = false
        var loginProvider: String? = null
        var loginProviderSet = false
        var newUser: Boolean? = null
        var newUserSet = false
        var oldestDataUpdated: String? = null
        var oldestDataUpdatedSet = false
        var oldestDataUpdatedTimestamp: Long? = null
        var oldestDataUpdatedTimestampSet = false
        var profile: Profile? = null
        var profileSet = false
        var registered: String? = null
        var registeredSet = false
        var registeredTimestamp: Long? = null
        var registeredTimestampSet = false
        var sessionInfo: SessionInfo? = null
        var sessionInfoSet = false
        var signatureTimestamp: String? = null
        var signatureTimestampSet = false
        var socialProviders: String? = null
        var socialProvidersSet = false
        var statusCode: Int? = null
        var statusReason: String? = null
        var statusReasonSet = false
        var time: String? = null
        var timeSet = false
        var verified: String? = null
        var verifiedSet = false
        var verifiedTimestamp: Long? = null
        var verifiedTimestampSet = false
        // beginObject fails unless the next token starts an object, so a top-level array or null
        // is rejected rather than turned into an empty response.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches an entry in options; on -1 the
            // name is still pending, which is why the unknown branch calls skipName before
            // skipValue.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    UID = this.nullableStringAdapter.fromJson(reader)
                    UIDSet = true
                }

                1 -> {
                    UIDSignature = this.nullableStringAdapter.fromJson(reader)
                    UIDSignatureSet = true
                }

                2 -> {
                    callId = this.nullableStringAdapter.fromJson(reader)
                    callIdSet = true
                }

                3 -> {
                    created = this.nullableStringAdapter.fromJson(reader)
                    createdSet = true
                }

                4 -> {
                    createdTimestamp = this.nullableLongAdapter.fromJson(reader)
                    createdTimestampSet = true
                }

                // An explicit "errorCode": null is rejected here with the current path, before the
                // end-of-object check for a missing key.
                5 -> errorCode = this.intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'errorCode' was null at " + reader.path)

                6 -> {
                    isActive = this.nullableBooleanAdapter.fromJson(reader)
                    isActiveSet = true
                }

                7 -> {
                    isRegistered = this.nullableBooleanAdapter.fromJson(reader)
                    isRegisteredSet = true
                }

                8 -> {
                    isVerified = this.nullableBooleanAdapter.fromJson(reader)
                    isVerifiedSet = true
                }

                9 -> {
                    lastLogin = this.nullableStringAdapter.fromJson(reader)
                    lastLoginSet = true
                }

                10 -> {
                    lastLoginTimestamp = this.nullableLongAdapter.fromJson(reader)
                    lastLoginTimestampSet = true
                }

                11 -> {
                    lastUpdated = this.nullableStringAdapter.fromJson(reader)
                    lastUpdatedSet = true
                }

                12 -> {
                    lastUpdatedTimestamp = this.nullableLongAdapter.fromJson(reader)
                    lastUpdatedTimestampSet = true
                }

                13 -> {
                    loginProvider = this.nullableStringAdapter.fromJson(reader)
                    loginProviderSet = true
                }

                14 -> {
                    newUser = this.nullableBooleanAdapter.fromJson(reader)
                    newUserSet = true
                }

                15 -> {
                    oldestDataUpdated = this.nullableStringAdapter.fromJson(reader)
                    oldestDataUpdatedSet = true
                }

                16 -> {
                    oldestDataUpdatedTimestamp = this.nullableLongAdapter.fromJson(reader)
                    oldestDataUpdatedTimestampSet = true
                }

                // The whole nested object is delegated; a JSON null here leaves profile null but
                // still marks it as present.
                17 -> {
                    profile = this.nullableProfileAdapter.fromJson(reader)
                    profileSet = true
                }

                18 -> {
                    registered = this.nullableStringAdapter.fromJson(reader)
                    registeredSet = true
                }

                19 -> {
                    registeredTimestamp = this.nullableLongAdapter.fromJson(reader)
                    registeredTimestampSet = true
                }

                20 -> {
                    sessionInfo = this.nullableSessionInfoAdapter.fromJson(reader)
                    sessionInfoSet = true
                }

                21 -> {
                    signatureTimestamp = this.nullableStringAdapter.fromJson(reader)
                    signatureTimestampSet = true
                }

                22 -> {
                    socialProviders = this.nullableStringAdapter.fromJson(reader)
                    socialProvidersSet = true
                }

                // Same null rejection as errorCode, because statusCode is the other required int.
                23 -> statusCode = this.intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'statusCode' was null at " + reader.path)

                24 -> {
                    statusReason = this.nullableStringAdapter.fromJson(reader)
                    statusReasonSet = true
                }

                25 -> {
                    time = this.nullableStringAdapter.fromJson(reader)
                    timeSet = true
                }

                26 -> {
                    verified = this.nullableStringAdapter.fromJson(reader)
                    verifiedSet = true
                }

                27 -> {
                    verifiedTimestamp = this.nullableLongAdapter.fromJson(reader)
                    verifiedTimestampSet = true
                }

            }
        }
        // The object is closed before construction, so the reader is positioned past it; the
        // missing-property messages below therefore read reader.path after the object has closed.
        reader.endObject()
        // Start from the declared defaults and only override the properties present in the JSON.
        var result = GLoginResponse(
                errorCode = errorCode
                        ?: throw JsonDataException("Required property 'errorCode' missing at " + reader.path),
                statusCode = statusCode
                        ?: throw JsonDataException("Required property 'statusCode' missing at " + reader.path)
        )
        // For each optional property, the flag chooses between the parsed value and the default
        // the constructor just applied. Example: {"errorCode":0,"statusCode":200,"callId":null}
        // sets callIdSet, so callId becomes null whatever its default, while the absent UID keeps
        // result.UID.
        result = result.copy(
            UID = if (UIDSet) UID else result.UID,
                UIDSignature = if (UIDSignatureSet) UIDSignature else result.UIDSignature,
                callId = if (callIdSet) callId else result.callId,
                created = if (createdSet) created else result.created,
                createdTimestamp = if (createdTimestampSet) createdTimestamp else result.createdTimestamp,
                isActive = if (isActiveSet) isActive else result.isActive,
                isRegistered = if (isRegisteredSet) isRegistered else result.isRegistered,
                isVerified = if (isVerifiedSet) isVerified else result.isVerified,
                lastLogin = if (lastLoginSet) lastLogin else result.lastLogin,
                lastLoginTimestamp = if (lastLoginTimestampSet) lastLoginTimestamp else result.lastLoginTimestamp,
                lastUpdated = if (lastUpdatedSet) lastUpdated else result.lastUpdated,
                lastUpdatedTimestamp = if (lastUpdatedTimestampSet) lastUpdatedTimestamp else result.lastUpdatedTimestamp,
                loginProvider = if (loginProviderSet) loginProvider else result.loginProvider,
                newUser = if (newUserSet) newUser else result.newUser,
                oldestDataUpdated = if (oldestDataUpdatedSet) oldestDataUpdated else result.oldestDataUpdated,
                oldestDataUpdatedTimestamp = if (oldestDataUpdatedTimestampSet) oldestDataUpdatedTimestamp else result.oldestDataUpdatedTimestamp,
                profile = if (profileSet) profile else result.profile,
                registered = if (registeredSet) registered else result.registered,
                registeredTimestamp = if (registeredTimestampSet) registeredTimestamp else result.registeredTimestamp,
                sessionInfo = if (sessionInfoSet) sessionInfo else result.sessionInfo,
                signatureTimestamp = if (signatureTimestampSet) signatureTimestamp else result.signatureTimestamp,
                socialProviders = if (socialProvidersSet) socialProviders else result.socialProviders,
                statusReason = if (statusReasonSet) statusReason else result.statusReason,
                time = if (timeSet) time else result.time,
                verified = if (verifiedSet) verified else result.verified,
                verifiedTimestamp = if (verifiedTimestampSet) verifiedTimestamp else result.verifiedTimestamp
        )
        return result
    }

    /**
     * Writes every property in the same order as options, whether or not it came from JSON, so a
     * read-then-write round trip can emit keys the input lacked. Null values pass through the
     * nullable adapters, and whether their names appear depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: GLoginResponse?) {
        // Only a non-null response can be written; wrapping this adapter with nullSafe() lets a
        // null pass.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UID")
        this.nullableStringAdapter.toJson(writer, value.UID)
        writer.name("UIDSignature")
        this.nullableStringAdapter.toJson(writer, value.UIDSignature)
        writer.name("callId")
        this.nullableStringAdapter.toJson(writer, value.callId)
        writer.name("created")
        this.nullableStringAdapter.toJson(writer, value.created)
        writer.name("createdTimestamp")
        this.nullableLongAdapter.toJson(writer, value.createdTimestamp)
        writer.name("errorCode")
        // errorCode and statusCode go through the primitive int adapter, so they always appear as
        // numbers.
        this.intAdapter.toJson(writer, value.errorCode)
        writer.name("isActive")
        this.nullableBooleanAdapter.toJson(writer, value.isActive)
        writer.name("isRegistered")
        this.nullableBooleanAdapter.toJson(writer, value.isRegistered)
        writer.name("isVerified")
        this.nullableBooleanAdapter.toJson(writer, value.isVerified)
        writer.name("lastLogin")
        this.nullableStringAdapter.toJson(writer, value.lastLogin)
        writer.name("lastLoginTimestamp")
        this.nullableLongAdapter.toJson(writer, value.lastLoginTimestamp)
        writer.name("lastUpdated")
        this.nullableStringAdapter.toJson(writer, value.lastUpdated)
        writer.name("lastUpdatedTimestamp")
        this.nullableLongAdapter.toJson(writer, value.lastUpdatedTimestamp)
        writer.name("loginProvider")
        this.nullableStringAdapter.toJson(writer, value.loginProvider)
        writer.name("newUser")
        this.nullableBooleanAdapter.toJson(writer, value.newUser)
        writer.name("oldestDataUpdated")
        this.nullableStringAdapter.toJson(writer, value.oldestDataUpdated)
        writer.name("oldestDataUpdatedTimestamp")
        this.nullableLongAdapter.toJson(writer, value.oldestDataUpdatedTimestamp)
        writer.name("profile")
        this.nullableProfileAdapter.toJson(writer, value.profile)
        writer.name("registered")
        this.nullableStringAdapter.toJson(writer, value.registered)
        writer.name("registeredTimestamp")
        this.nullableLongAdapter.toJson(writer, value.registeredTimestamp)
        writer.name("sessionInfo")
        this.nullableSessionInfoAdapter.toJson(writer, value.sessionInfo)
        writer.name("signatureTimestamp")
        this.nullableStringAdapter.toJson(writer, value.signatureTimestamp)
        writer.name("socialProviders")
        this.nullableStringAdapter.toJson(writer, value.socialProviders)
        writer.name("statusCode")
        this.intAdapter.toJson(writer, value.statusCode)
        writer.name("statusReason")
        this.nullableStringAdapter.toJson(writer, value.statusReason)
        writer.name("time")
        this.nullableStringAdapter.toJson(writer, value.time)
        writer.name("verified")
        this.nullableStringAdapter.toJson(writer, value.verified)
        writer.name("verifiedTimestamp")
        this.nullableLongAdapter.toJson(writer, value.verifiedTimestamp)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed; it names only the target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GLoginResponse)"
}

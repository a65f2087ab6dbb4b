/*
 * Reads the accounts back end's error bodies with the Moshi adapter for WiredErrorResponse. It
 * checks the wording key each body selects, that unknown fields are skipped, and what
 * WiredErrorConverter keeps from a failed HTTP call. httpError wraps a body in a 400 Retrofit
 * response inside an HttpException, which is what the converter is given.
 */
package com.pelderio.shared.facades

import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import unnamed.JsonFileHelper
import unnamed.WiredErrorConverter

/**
 * The accounts back end's error bodies ({"type", "messages": [{"code", "message"}]}), read by the
 * generated adapter: what the add-car screen shows for them and what the OTP check keeps.
 */
class WiredErrorResponseTest {

    /**
     * The adapter comes from JsonFileHelper's Moshi instance, so parsing goes through the same
     * Moshi setup as the rest of the app.
     */
    private val adapter = JsonFileHelper.moshi.adapter(WiredErrorResponse::class.java)

    /**
     * The content type is application/json even for the HTML body further down, so the cases
     * differ only in the body text.
     */
    private fun httpError(body: String) =
            HttpException(Response.error<Any>(400, ResponseBody.create(MediaType.parse("application/json"), body)))

    @Test
    fun theFirstMessageCodeChoosesTheAddCarWording() {
        // Only the first message's code decides the key. The second code is present but does not
        // change the result.
        val linked = adapter.fromJson("""{"type":"FUNCTIONAL","messages":[{"code":"err.func.wired.account-vehicle-link-already-exists","message":"x"},{"code":"no-vehicle-found"}]}""")!!
        assertEquals("add_car_error_1040043", linked.getWordingKey())
        assertEquals("add_car_error_1040040", adapter.fromJson("""{"messages":[{"code":"err.func.validation.validvin"}]}""")!!.getWordingKey())
        // An empty message list and a null type both fall back to banner_title_oups.
        assertEquals("banner_title_oups", adapter.fromJson("""{"type":"TECHNICAL","messages":[]}""")!!.getWordingKey())
        assertEquals("banner_title_oups", adapter.fromJson("""{"type":null}""")!!.getWordingKey())
    }

    @Test
    fun unknownKeysAreSkippedWhereverTheyStand() {
        // Unknown keys sit at the top level, inside a message, and as nested objects and arrays.
        // All of them are skipped, and only type, code and message are kept.
        val response = adapter.fromJson("""{"status":400,"messages":[{"severity":"high","code":"c1","details":{"a":[1,2]},"message":"m1"}],"type":"T","trace":["x"]}""")!!
        assertEquals("T", response.type)
        assertEquals(listOf(WiredErrorMessage("c1", "m1")), response.messages)
        // Writing the parsed value out and reading it back gives an equal object, so the round
        // trip loses none of the kept fields.
        assertEquals(response, adapter.fromJson(adapter.toJson(response)))
    }

    @Test
    fun anHttpFailureKeepsOnlyTheInvalidOtpMessage() {
        // Of the two messages, the invalid-OTP one is kept even though it comes second. Its code
        // becomes the type and its text the message.
        val otp = WiredErrorConverter<Boolean>().makeGenericError(httpError(
                """{"type":"FUNCTIONAL","messages":[{"code":"err.func.other","message":"no"},{"code":"err.func.otp.invalid","message":"Wrong code"}]}"""))
        assertEquals(Status.ERROR, otp.status)
        assertEquals("err.func.otp.invalid", otp.type)
        assertEquals("Wrong code", otp.message)

        // Without that code the error keeps only the ERROR status, with neither a type nor a
        // message.
        val other = WiredErrorConverter<Boolean>().makeGenericError(httpError("""{"messages":[{"code":"err.func.other","message":"no"}]}"""))
        assertEquals(Status.ERROR, other.status)
        assertNull(other.type)
        assertNull(other.message)

        // A gateway's HTML page instead of the JSON body still gives an error without a message.
        val gateway = WiredErrorConverter<Boolean>().makeGenericError(httpError("<html><body>502 Bad Gateway</body></html>"))
        // A body that is not JSON still produces an ERROR status rather than an exception.
        assertEquals(Status.ERROR, gateway.status)
        assertNull(gateway.message)
    }
}

/*
 * Error body with a type and message list; getWordingKey picks a wording key from the first
 * message's code only, so a null, empty or unmatched list gives the fallback key.
 */
package com.pelderio.shared.facades

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WiredErrorResponse(val type: String?, val messages: List<WiredErrorMessage>?) {

    fun getWordingKey(): String {
        return when (messages?.firstOrNull()?.code) {
            "err.func.wired.account-vehicle-link-already-exists" -> "add_car_error_1040043"
            "no-vehicle-found", "err.func.bvm.vehicle-not-found", "err.func.validation.validvin" -> "add_car_error_1040040"
            else -> "banner_title_oups"
        }
    }
}

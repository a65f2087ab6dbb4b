/*
 * Moshi-serialisable error entry with nullable code and message; the empty companion allows
 * companion extension functions.
 */
package com.pelderio.shared.facades

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WiredErrorMessage(val code: String?, val message: String?) {
    companion object
}

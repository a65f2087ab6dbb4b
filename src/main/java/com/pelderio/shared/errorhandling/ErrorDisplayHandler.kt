package com.pelderio.shared.errorhandling

import java.io.Serializable

/**
 * Extends Serializable, so implementations must keep only serializable state.
 */
interface ErrorDisplayHandler : Serializable {
    /**
     * Builds the text to show from a map of wording entries.
     */
    fun getErrorMessage(wording: Map<String, String>): String
}

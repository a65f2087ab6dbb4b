/*
 * Maps Benomad error code strings to the wording keys used to display them. Each constant's
 * toString returns its code, and the companion builds a code-to-constant map from that, so
 * fromString turns a received code back into a constant. The three routing failures share one
 * wording key.
 */
package renault.glue.kamareon.errorhandling.benomad

import com.pelderio.shared.errorhandling.ErrorDisplayHandler
import unnamed.getOrKey

enum class BenomadErrorEnum(val code: String, val wordingKey: String) : ErrorDisplayHandler {

    COUNTRY_NOT_AVAILABLE("COUNTRY_NOT_AVAILABLE", "srp_error_country_not_available"),
    NO_REACHABLE_STEP_POINT("NO_REACHABLE_STEP_POINT", "srp_error_no_reachable_step_point"),
    CANNOT_PERFORM_ROUTING("CANNOT_PERFORM_ROUTING", "srp_error_no_trip_calculated"),
    OVER_ALLOWED_DISTANCE("OVER_ALLOWED_DISTANCE", "srp_error_no_trip_calculated"),
    COORDINATE_NOT_MATCH("COORDINATE_NOT_MATCH", "srp_error_no_trip_calculated"),

    INTERNAL_ERROR("INTERNAL_ERROR", "banner_title_oups"),
    GIREVE("GIREVE", "banner_title_oups"),
    /**
     * The empty code means fromString("") resolves to GENERIC.
     */
    GENERIC("", "banner_title_oups");

    override fun getErrorMessage(wording: Map<String, String>) = wording.getOrKey(wordingKey)

    override fun toString(): String {
        return this.code
    }

    companion object Finder {
        private val stringToEnum: MutableMap<String, BenomadErrorEnum> = hashMapOf()

        init {
            // Keys come from toString, so they are codes, not constant names; they differ only for
            // GENERIC.
            values().forEach { stringToEnum[it.toString()] = it }
        }

        /**
         * Returns null for any code not listed, for example "UNKNOWN".
         */
        fun fromString(string: String) = this.stringToEnum[string]
    }
}

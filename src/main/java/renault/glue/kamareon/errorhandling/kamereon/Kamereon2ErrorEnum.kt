/*
 * Maps Kamereon error codes to wording keys: HTTP statuses as strings, an empty code and a "No
 * Data" code. All HTTP statuses share the same key. fromString resolves a code through a map built
 * at companion initialization, keyed by toString, which is the code.
 */
package renault.glue.kamareon.errorhandling.kamereon

import com.pelderio.shared.errorhandling.ErrorDisplayHandler
import unnamed.getOrKey

enum class Kamereon2ErrorEnum(val code: String, val wordingKey: String) : ErrorDisplayHandler {
    BAD_REQUEST("400", "banner_title_oups"),
    UNAUTHORIZED("401", "banner_title_oups"),
    FORBIDDEN("403", "banner_title_oups"),
    NOT_FOUND("404", "banner_title_oups"),
    INTERNAL_SERVER_ERROR("500", "banner_title_oups"),
    NOT_IMPLEMENTED("501", "banner_title_oups"),
    /**
     * An empty code resolves to GENERIC.
     */
    GENERIC("", "banner_title_oups"),
    NO_INTERNET("No Data", "generic_nodata");

    override fun getErrorMessage(wording: Map<String, String>): String {
        return wording.getOrKey(wordingKey)
    }

    override fun toString(): String {
        return this.code
    }

    companion object Finder {
        private val stringToEnum: MutableMap<String, Kamereon2ErrorEnum> = mutableMapOf()

        init {
            values().forEach { stringToEnum[it.toString()] = it }
        }

        /**
         * fromString("404") gives NOT_FOUND, while an unlisted status such as "502" gives null.
         */
        fun fromString(string: String) = stringToEnum[string]
    }
}

/*
 * Lists supported language and country pairs, each convertible to a java.util.Locale and to
 * display strings, with Moshi @Json names on both properties. The companion groups the variants by
 * language code to find the default, and returns a sorted list filtered by build flavor.
 */
package com.bradeza.configurator.central.helpers

import com.squareup.moshi.Json
import java.util.Locale

enum class BuildLangVariant(
    @Json(name = "lang") val lang: String,
    @Json(name = "country") val country: String
) {

    FR("fr", "FR"),
    PT("pt", "PT"),

    GB("en", "GB"),
    SE("sv", "SE"),
    DK("da", "DK"),
    NL("nl", "NL"),

    //FR (LU,BE,CH)
    LU("fr", "LU"),
    BE_FR("fr", "BE"),

    //NL (BE)
    BE_NL("nl", "BE"),

    ES("es", "ES"),
    IT("it", "IT"),
    PL("pl", "PL"),
    SI("sl", "SI"),
    HR("hr", "HR"),
    RO("ro", "RO"),
    RU("ru", "RU"),

    //DE (AT, CH)
    DE("de", "DE"),
    AT("de", "AT"),
    CH_DE("de", "CH"),

    CH_FR("fr", "CH"),
    CH_IT("it", "CH"),

    NO("no", "NO"),
    BG("bg", "BG"),
    HU("hu", "HU"),
    SK("sk", "SK"),
    CZ("cs", "CZ"),
    IE("en", "IE"),
    FI("fi", "FI"),

    MX("es", "MX");


    override fun toString(): String {
        // Gives "nl - NL" for NL, while toNoSpaceString gives "nl-NL".
        return "$lang - $country"
    }

    fun toNoSpaceString(): String {
        return "$lang-$country"
    }

    fun getLanguageDisplay(): String {
        // Names the language in that language itself, so DE gives "Deutsch".
        return toLocale().let { it.getDisplayLanguage(it) }
    }

    fun toLocale(): Locale {
        return Locale(lang, country)
    }

    companion object {
        /**
         * Groups keep declaration order, so "fr" holds FR, LU, BE_FR and CH_FR.
         */
        private val map: Map<String, List<BuildLangVariant>> = values().groupBy { it.lang }

        /**
         * Resolves to NL; error throws IllegalStateException if no variant has language nl and
         * country NL.
         */
        fun fromDefault(): BuildLangVariant {
            return map["nl"]
                ?.firstOrNull { it.country == "NL" }
                ?: error("Invalid build Language or country")
        }

        fun getAvailableBuildLangVariants(flavorBuildConfig: String): List<BuildLangVariant> {
            // Sorts by lang, then country, so BE_NL comes before NL. Only the exact,
            // case-sensitive flavor "prod" filters, keeping variants whose country is NL in any
            // case; any other flavor gets the full list.
            return BuildLangVariant.values().toList().sortedWith(compareBy({ it.lang }, { it.country })).let { variants ->
                when (flavorBuildConfig) {
                    "prod" -> variants.filter { it.country.equals("NL", ignoreCase = true) }
                    else -> variants
                }
            }
        }
    }
}

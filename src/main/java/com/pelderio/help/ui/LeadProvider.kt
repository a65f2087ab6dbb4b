/*
 * Maps an ISO country code to a display name. Each constant lists the codes it covers, and the
 * lookup takes the first constant whose list holds the code.
 */
package com.pelderio.help.ui

/**
 * Enum class for LeadProvider.
 */
enum class LeadProvider(val codeIsoList: List<String>) {
    ALGERIA(listOf("DZ")),
    ARGENTINA(listOf("AR")),
    AUSTRIA(listOf("AT")),
    BELGIUM(listOf("BE")),
    BRAZIL(listOf("BR")),
    BULGARIA(listOf("BG")),
    CAMBODIA(listOf("KH")),
    CHINA(listOf("CN")),
    COLOMBIA(listOf("CO")),
    CROATIA(listOf("HR")),
    CZECH_REPUBLIC(listOf("CZ")),
    DENMARK(listOf("DK")),
    ESTONIA(listOf("EE")),
    FRANCE(listOf("FR")),
    GERMANY(listOf("DE")),
    HUNGARY(listOf("HU")),
    INDIA(listOf("IN")),
    IRELAND(listOf("IE")),
    ITALY(listOf("IT")),
    LATVIA(listOf("LV")),
    LITHUANIA(listOf("LT")),
    LUXEMBOURG(listOf("LU")),
    MEXICO(listOf("MX")),
    MOROCCO(listOf("MA")),
    NETHERLANDS(listOf("NL")),
    /**
     * Covers two codes, so both "NO" and "FI" resolve to "NORDIC".
     */
    NORDIC(listOf("NO", "FI")),
    POLAND(listOf("PL")),
    PORTUGAL(listOf("PT")),
    ROMANIA(listOf("RO")),
    RUSSIA(listOf("RU")),
    SERBIA(listOf("RS")),
    SLOVAKIA(listOf("SK")),
    SLOVENIA(listOf("SI")),
    SOUTH_AFRICA(listOf("ZA")),
    SPAIN(listOf("ES")),
    SWEDEN(listOf("SE")),
    SWITZERLAND(listOf("CH")),
    TURKEY(listOf("TR")),
    UK(listOf("GB")),
    UKRAINE(listOf("UA")),
    UNITED_STATES(listOf("US"));

    companion object {
        /**
         * Underscores become spaces, and capitalize leaves the upper-case name unchanged, so "ZA"
         * yields "SOUTH AFRICA". A code that no constant lists, such as "JP", makes first throw
         * NoSuchElementException.
         */
        fun fromCodeIso(codeIso: String) =
            values().first { product -> product.codeIsoList.find { it == codeIso }.orEmpty().isNotEmpty() }.name.replace("_", " ", ignoreCase = true).capitalize()
    }
}

/*
 * The three classifications a scanned text can receive.
 */
package com.pelderio.one.myrocrlib.models

/** What a scanned text was recognised as. */
enum class SearchType {
    VIN,
    LICENSEPLATE,
    UNKNOWN
}

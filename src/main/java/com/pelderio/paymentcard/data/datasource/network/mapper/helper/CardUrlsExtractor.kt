/*
 * Pulls one return URL out of the payment page URL's query string; the result is null when that
 * parameter is absent.
 */
package com.pelderio.paymentcard.data.datasource.network.mapper.helper

import android.net.Uri

/**
 * Reads the return URLs (success, failure, cancel) carried as query parameters of the hosted
 * payment page URL.
 */
class CardUrlsExtractor {

    enum class UrlType(val type: String) {
        SUCCESS("successURL"),
        FAILURE("failureURL"),
        CANCEL("cancelURL")
    }

    fun extractUrl(urlType: UrlType, url: String): String? =
        Uri.parse(url).getQueryParameter(urlType.type)
}

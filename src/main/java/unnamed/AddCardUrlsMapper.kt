/*
 * Converts add-card URL data between the network schema and the domain model. Going to the domain,
 * the success, failure and cancel URLs are pulled out of the web-view URL by the injected
 * extractor. Going back, only the order code and web-view URL are kept, because the other three
 * can be derived from the web-view URL again.
 */
package unnamed

import com.pelderio.paymentcard.data.datasource.network.mapper.helper.CardUrlsExtractor
import com.pelderio.paymentcard.data.datasource.network.schema.AddCardUrlsSchema

class AddCardUrlsMapper(private val cardUrlsExtractor: CardUrlsExtractor) {
    fun fromDomain(addCardUrls: AddCardUrls): AddCardUrlsSchema {
        return AddCardUrlsSchema(
            orderCode = addCardUrls.orderCode,
            worldPayWebViewUrl = addCardUrls.worldPayWebViewUrl
        )
    }

    fun toDomain(schema: AddCardUrlsSchema): AddCardUrls {
        // If the extractor finds no URL, the field becomes an empty string, so the domain object
        // never gets a null URL.
        val successUrl = cardUrlsExtractor.extractUrl(
            CardUrlsExtractor.UrlType.SUCCESS,
            schema.worldPayWebViewUrl
        ) ?: ""

        val failureUrl = cardUrlsExtractor.extractUrl(
            CardUrlsExtractor.UrlType.FAILURE,
            schema.worldPayWebViewUrl
        ) ?: ""

        val cancelUrl = cardUrlsExtractor.extractUrl(
            CardUrlsExtractor.UrlType.CANCEL,
            schema.worldPayWebViewUrl
        ) ?: ""

        return AddCardUrls(
            orderCode = schema.orderCode,
            worldPayWebViewUrl = schema.worldPayWebViewUrl,
            successUrl = successUrl,
            failureUrl = failureUrl,
            cancelUrl = cancelUrl
        )
    }
}

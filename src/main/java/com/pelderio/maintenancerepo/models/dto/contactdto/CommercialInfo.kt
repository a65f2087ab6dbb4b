/*
 * Holds a product's commercial details as Moshi reads them from JSON: identity, descriptions,
 * prices, taxes, categories, assets and a validity window. The class only carries data and has no
 * behaviour. Every property is nullable and defaults to null, so an object with missing keys still
 * decodes. List elements are nullable too, so a JSON null inside an array stays a null entry.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CommercialInfo(
    @Json(name = "assets")
    val assets: List<Asset?>? = null,
    @Json(name = "bundleContents")
    val bundleContents: List<Any?>? = null,
    @Json(name = "categories")
    val categories: List<Category?>? = null,
    @Json(name = "conditionUse")
    val conditionUse: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "downloadMethod")
    val downloadMethod: CodeLabel? = null,
    @Json(name = "editorNameSrc")
    val editorNameSrc: String? = null,
    @Json(name = "enabled")
    val enabled: Boolean? = null,
    @Json(name = "extendedDescriptions")
    val extendedDescriptions: List<ExtendedDescription?>? = null,
    @Json(name = "identifier")
    val identifier: String? = null,
    @Json(name = "localePublished")
    val localePublished: String? = null,
    @Json(name = "marketingTeaser")
    val marketingTeaser: String? = null,
    @Json(name = "marketingValidation")
    val marketingValidation: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "nameSrc")
    val nameSrc: String? = null,
    @Json(name = "originalPrices")
    val originalPrices: List<OriginalPrice?>? = null,
    @Json(name = "prices")
    val prices: List<Price?>? = null,
    @Json(name = "productId")
    val productId: String? = null,
    @Json(name = "productType")
    val productType: String? = null,
    @Json(name = "servicePrices")
    val servicePrices: List<ServicePrice?>? = null,
    @Json(name = "tags")
    val tags: String? = null,
    @Json(name = "taxes")
    val taxes: List<Taxe?>? = null,
    @Json(name = "technicalDescription")
    val technicalDescription: String? = null,
    @Json(name = "usageDevice")
    val usageDevice: CodeLabel? = null,
    @Json(name = "validFrom")
    val validFrom: String? = null,
    @Json(name = "validTo")
    val validTo: String? = null
)

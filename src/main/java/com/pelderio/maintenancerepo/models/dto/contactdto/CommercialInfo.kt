package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Every property is nullable with a null default, so a JSON object missing any key still parses;
 * absent fields and explicit JSON nulls both arrive as null. List elements are nullable too, so
 * callers must filter nulls before use. bundleContents is typed List<Any?>, so its elements come
 * through as whatever generic values the adapter produces, not a typed model. validFrom, validTo
 * and tags stay raw strings, so any date or list parsing is left to callers.
 */
@JsonClass(generateAdapter = true)
data class CommercialInfo(
    @JsonName(name = "assets")
    val assets: List<Asset?>? = null,
    @JsonName(name = "bundleContents")
    val bundleContents: List<Any?>? = null,
    @JsonName(name = "categories")
    val categories: List<Category?>? = null,
    @JsonName(name = "conditionUse")
    val conditionUse: String? = null,
    @JsonName(name = "description")
    val description: String? = null,
    @JsonName(name = "downloadMethod")
    val downloadMethod: CodeLabel? = null,
    @JsonName(name = "editorNameSrc")
    val editorNameSrc: String? = null,
    @JsonName(name = "enabled")
    val enabled: Boolean? = null,
    @JsonName(name = "extendedDescriptions")
    val extendedDescriptions: List<ExtendedDescription?>? = null,
    @JsonName(name = "identifier")
    val identifier: String? = null,
    @JsonName(name = "localePublished")
    val localePublished: String? = null,
    @JsonName(name = "marketingTeaser")
    val marketingTeaser: String? = null,
    @JsonName(name = "marketingValidation")
    val marketingValidation: String? = null,
    @JsonName(name = "name")
    val name: String? = null,
    @JsonName(name = "nameSrc")
    val nameSrc: String? = null,
    @JsonName(name = "originalPrices")
    val originalPrices: List<OriginalPrice?>? = null,
    @JsonName(name = "prices")
    val prices: List<Price?>? = null,
    @JsonName(name = "productId")
    val productId: String? = null,
    @JsonName(name = "productType")
    val productType: String? = null,
    @JsonName(name = "servicePrices")
    val servicePrices: List<ServicePrice?>? = null,
    @JsonName(name = "tags")
    val tags: String? = null,
    @JsonName(name = "taxes")
    val taxes: List<Taxe?>? = null,
    @JsonName(name = "technicalDescription")
    val technicalDescription: String? = null,
    @JsonName(name = "usageDevice")
    val usageDevice: CodeLabel? = null,
    @JsonName(name = "validFrom")
    val validFrom: String? = null,
    @JsonName(name = "validTo")
    val validTo: String? = null
)

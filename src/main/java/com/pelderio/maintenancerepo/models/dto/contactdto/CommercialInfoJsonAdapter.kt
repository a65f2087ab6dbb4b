/*
 * Converts CommercialInfo to and from a JSON object with Moshi. The constructor looks up one
 * delegate adapter per distinct property type, and both directions hand each property to its
 * delegate. Reading matches keys by index against a fixed name table and records each value
 * together with a flag saying the key appeared. It skips unknown keys, then copies the recorded
 * values over a default-constructed CommercialInfo, so absent keys keep the class defaults.
 * Writing emits every property in the same fixed order. Neither direction accepts a null object at
 * the top level; Moshi's nullSafe() wrapper covers that case.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * @see CommercialInfo
 */
@Suppress(
  "DEPRECATION",
  "unused",
  "KotlinRedundantDiagnosticSuppress",
  "LocalVariableName",
  "MayBeConstant",
  "RedundantVisibilityModifier",
  "RedundantCompanionReference",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "DEPRECATION_ERROR",
)
/**
 * The Moshi instance is used only while the fields below are initialised; after that the adapter
 * keeps just the name table and the delegates it obtained.
 */
public class CommercialInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CommercialInfo>() {
  /**
   * The position of each name is the number that selectName returns and that fromJson's when
   * branches test; for example, "enabled" sits at index 7. Inserting or reordering a name shifts
   * every later index, so the branches must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assets", "bundleContents",
      "categories", "conditionUse", "description", "downloadMethod", "editorNameSrc", "enabled",
      "extendedDescriptions", "identifier", "localePublished", "marketingTeaser",
      "marketingValidation", "name", "nameSrc", "originalPrices", "prices", "productId",
      "productType", "servicePrices", "tags", "taxes", "technicalDescription", "usageDevice",
      "validFrom", "validTo")

  /**
   * Each list delegate is requested with a parameterized List type, so Moshi wraps the element
   * adapter in a collection adapter. Null elements as well as a null list are accepted. The
   * trailing string only labels the property in Moshi's error messages.
   */
  private val nullableListOfNullableAssetAdapter: JsonAdapter<List<Asset?>?> =
      moshi.adapter<List<Asset?>?>(Types.newParameterizedType(List::class.java, Asset::class.java),
      emptySet(), "assets")

  /**
   * Elements go through Moshi's adapter for Any, which yields plain maps, lists, strings, doubles,
   * booleans or null rather than typed objects.
   */
  private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter<List<Any?>?>(Types.newParameterizedType(List::class.java, Any::class.java),
      emptySet(), "bundleContents")

  private val nullableListOfNullableCategoryAdapter: JsonAdapter<List<Category?>?> =
      moshi.adapter<List<Category?>?>(Types.newParameterizedType(List::class.java,
      Category::class.java), emptySet(), "categories")

  /**
   * This one String delegate serves every String property, even though it is looked up under the
   * conditionUse label.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "conditionUse")

  /**
   * Shared by downloadMethod and usageDevice.
   */
  private val nullableCodeLabelAdapter: JsonAdapter<CodeLabel?> =
      moshi.adapter<CodeLabel?>(CodeLabel::class.java, emptySet(), "downloadMethod")

  /**
   * The boxed Boolean class gives Moshi's null-tolerant boolean adapter, so a JSON null for
   * enabled reads as null instead of failing as it would for the primitive type.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "enabled")

  private val nullableListOfNullableExtendedDescriptionAdapter:
      JsonAdapter<List<ExtendedDescription?>?> =
      moshi.adapter<List<ExtendedDescription?>?>(Types.newParameterizedType(List::class.java,
      ExtendedDescription::class.java), emptySet(), "extendedDescriptions")

  private val nullableListOfNullableOriginalPriceAdapter: JsonAdapter<List<OriginalPrice?>?> =
      moshi.adapter<List<OriginalPrice?>?>(Types.newParameterizedType(List::class.java,
      OriginalPrice::class.java), emptySet(), "originalPrices")

  private val nullableListOfNullablePriceAdapter: JsonAdapter<List<Price?>?> =
      moshi.adapter<List<Price?>?>(Types.newParameterizedType(List::class.java, Price::class.java),
      emptySet(), "prices")

  private val nullableListOfNullableServicePriceAdapter: JsonAdapter<List<ServicePrice?>?> =
      moshi.adapter<List<ServicePrice?>?>(Types.newParameterizedType(List::class.java,
      ServicePrice::class.java), emptySet(), "servicePrices")

  private val nullableListOfNullableTaxeAdapter: JsonAdapter<List<Taxe?>?> =
      moshi.adapter<List<Taxe?>?>(Types.newParameterizedType(List::class.java, Taxe::class.java),
      emptySet(), "taxes")

  /**
   * Reads one JSON object. A duplicated key overwrites the earlier value, so the last occurrence
   * wins, and a value of the wrong JSON type fails inside the delegate that reads it.
   */
  public override fun fromJson(reader: JsonReader): CommercialInfo {
    var assets: List<Asset?>? = null
    // Each _set flag separates an absent key from an explicit null: {"enabled": null} leaves
    // enabled null with enabled_set true, while {} leaves enabled_set false so the default from
    // CommercialInfo() is kept.
    var assets_set = false
    var bundleContents: List<Any?>? = null
    var bundleContents_set = false
    var categories: List<Category?>? = null
    var categories_set = false
    var conditionUse: String? = null
    var conditionUse_set = false
    var description: String? = null
    var description_set = false
    var downloadMethod: CodeLabel? = null
    var downloadMethod_set = false
    var editorNameSrc: String? = null
    var editorNameSrc_set = false
    var enabled: Boolean? = null
    var enabled_set = false
    var extendedDescriptions: List<ExtendedDescription?>? = null
    var extendedDescriptions_set = false
    var identifier: String? = null
    var identifier_set = false
    var localePublished: String? = null
    var localePublished_set = false
    var marketingTeaser: String? = null
    var marketingTeaser_set = false
    var marketingValidation: String? = null
    var marketingValidation_set = false
    var name: String? = null
    var name_set = false
    var nameSrc: String? = null
    var nameSrc_set = false
    var originalPrices: List<OriginalPrice?>? = null
    var originalPrices_set = false
    var prices: List<Price?>? = null
    var prices_set = false
    var productId: String? = null
    var productId_set = false
    var productType: String? = null
    var productType_set = false
    var servicePrices: List<ServicePrice?>? = null
    var servicePrices_set = false
    var tags: String? = null
    var tags_set = false
    var taxes: List<Taxe?>? = null
    var taxes_set = false
    var technicalDescription: String? = null
    var technicalDescription_set = false
    var usageDevice: CodeLabel? = null
    var usageDevice_set = false
    var validFrom: String? = null
    var validFrom_set = false
    var validTo: String? = null
    var validTo_set = false
    // Fails unless the next token opens an object, so a top-level JSON null is rejected here.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the key and returns its index in options when it matches. Otherwise it
      // returns -1 and leaves the key unconsumed.
      when (reader.selectName(options)) {
        0 -> {
          assets = nullableListOfNullableAssetAdapter.fromJson(reader)
          assets_set = true
        }
        1 -> {
          bundleContents = nullableListOfNullableAnyAdapter.fromJson(reader)
          bundleContents_set = true
        }
        2 -> {
          categories = nullableListOfNullableCategoryAdapter.fromJson(reader)
          categories_set = true
        }
        3 -> {
          conditionUse = nullableStringAdapter.fromJson(reader)
          conditionUse_set = true
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          description_set = true
        }
        5 -> {
          downloadMethod = nullableCodeLabelAdapter.fromJson(reader)
          downloadMethod_set = true
        }
        6 -> {
          editorNameSrc = nullableStringAdapter.fromJson(reader)
          editorNameSrc_set = true
        }
        7 -> {
          enabled = nullableBooleanAdapter.fromJson(reader)
          enabled_set = true
        }
        8 -> {
          extendedDescriptions = nullableListOfNullableExtendedDescriptionAdapter.fromJson(reader)
          extendedDescriptions_set = true
        }
        9 -> {
          identifier = nullableStringAdapter.fromJson(reader)
          identifier_set = true
        }
        10 -> {
          localePublished = nullableStringAdapter.fromJson(reader)
          localePublished_set = true
        }
        11 -> {
          marketingTeaser = nullableStringAdapter.fromJson(reader)
          marketingTeaser_set = true
        }
        12 -> {
          marketingValidation = nullableStringAdapter.fromJson(reader)
          marketingValidation_set = true
        }
        13 -> {
          name = nullableStringAdapter.fromJson(reader)
          name_set = true
        }
        14 -> {
          nameSrc = nullableStringAdapter.fromJson(reader)
          nameSrc_set = true
        }
        15 -> {
          originalPrices = nullableListOfNullableOriginalPriceAdapter.fromJson(reader)
          originalPrices_set = true
        }
        16 -> {
          prices = nullableListOfNullablePriceAdapter.fromJson(reader)
          prices_set = true
        }
        17 -> {
          productId = nullableStringAdapter.fromJson(reader)
          productId_set = true
        }
        18 -> {
          productType = nullableStringAdapter.fromJson(reader)
          productType_set = true
        }
        19 -> {
          servicePrices = nullableListOfNullableServicePriceAdapter.fromJson(reader)
          servicePrices_set = true
        }
        20 -> {
          tags = nullableStringAdapter.fromJson(reader)
          tags_set = true
        }
        21 -> {
          taxes = nullableListOfNullableTaxeAdapter.fromJson(reader)
          taxes_set = true
        }
        22 -> {
          technicalDescription = nullableStringAdapter.fromJson(reader)
          technicalDescription_set = true
        }
        23 -> {
          usageDevice = nullableCodeLabelAdapter.fromJson(reader)
          usageDevice_set = true
        }
        24 -> {
          validFrom = nullableStringAdapter.fromJson(reader)
          validFrom_set = true
        }
        25 -> {
          validTo = nullableStringAdapter.fromJson(reader)
          validTo_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the key that selectName left in place, and skipValue discards the
          // whole value, including any nested object or array, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; the loop has already read or skipped every value before it.
    reader.endObject()
    // Start from the class defaults and only replace the properties present in the JSON.
    val result = CommercialInfo()
    // CommercialInfo() needs every constructor parameter to have a default. This default instance
    // is built even when every key was present, and copy keeps its value for each property whose
    // flag is false.
    return result.copy(
        assets = if (assets_set) assets else result.assets,
        bundleContents = if (bundleContents_set) bundleContents else result.bundleContents,
        categories = if (categories_set) categories else result.categories,
        conditionUse = if (conditionUse_set) conditionUse else result.conditionUse,
        description = if (description_set) description else result.description,
        downloadMethod = if (downloadMethod_set) downloadMethod else result.downloadMethod,
        editorNameSrc = if (editorNameSrc_set) editorNameSrc else result.editorNameSrc,
        enabled = if (enabled_set) enabled else result.enabled,
        extendedDescriptions = if (extendedDescriptions_set) extendedDescriptions else result.extendedDescriptions,
        identifier = if (identifier_set) identifier else result.identifier,
        localePublished = if (localePublished_set) localePublished else result.localePublished,
        marketingTeaser = if (marketingTeaser_set) marketingTeaser else result.marketingTeaser,
        marketingValidation = if (marketingValidation_set) marketingValidation else result.marketingValidation,
        name = if (name_set) name else result.name,
        nameSrc = if (nameSrc_set) nameSrc else result.nameSrc,
        originalPrices = if (originalPrices_set) originalPrices else result.originalPrices,
        prices = if (prices_set) prices else result.prices,
        productId = if (productId_set) productId else result.productId,
        productType = if (productType_set) productType else result.productType,
        servicePrices = if (servicePrices_set) servicePrices else result.servicePrices,
        tags = if (tags_set) tags else result.tags,
        taxes = if (taxes_set) taxes else result.taxes,
        technicalDescription = if (technicalDescription_set) technicalDescription else result.technicalDescription,
        usageDevice = if (usageDevice_set) usageDevice else result.usageDevice,
        validFrom = if (validFrom_set) validFrom else result.validFrom,
        validTo = if (validTo_set) validTo else result.validTo
    )
  }

  /**
   * Keys are always written in this fixed order, whatever order they were read in.
   */
  public override fun toJson(writer: JsonWriter, value_: CommercialInfo?) {
    if (value_ == null) {
      // Only the top-level object is checked here; nested null properties are passed to their
      // delegates.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written before its value. A delegate given null writes a JSON null, and a
    // writer with serializeNulls off drops that name and value together, so null properties are
    // left out of the output by default.
    writer.name("assets")
    nullableListOfNullableAssetAdapter.toJson(writer, value_.assets)
    writer.name("bundleContents")
    nullableListOfNullableAnyAdapter.toJson(writer, value_.bundleContents)
    writer.name("categories")
    nullableListOfNullableCategoryAdapter.toJson(writer, value_.categories)
    writer.name("conditionUse")
    nullableStringAdapter.toJson(writer, value_.conditionUse)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("downloadMethod")
    nullableCodeLabelAdapter.toJson(writer, value_.downloadMethod)
    writer.name("editorNameSrc")
    nullableStringAdapter.toJson(writer, value_.editorNameSrc)
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    writer.name("extendedDescriptions")
    nullableListOfNullableExtendedDescriptionAdapter.toJson(writer, value_.extendedDescriptions)
    writer.name("identifier")
    nullableStringAdapter.toJson(writer, value_.identifier)
    writer.name("localePublished")
    nullableStringAdapter.toJson(writer, value_.localePublished)
    writer.name("marketingTeaser")
    nullableStringAdapter.toJson(writer, value_.marketingTeaser)
    writer.name("marketingValidation")
    nullableStringAdapter.toJson(writer, value_.marketingValidation)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("nameSrc")
    nullableStringAdapter.toJson(writer, value_.nameSrc)
    writer.name("originalPrices")
    nullableListOfNullableOriginalPriceAdapter.toJson(writer, value_.originalPrices)
    writer.name("prices")
    nullableListOfNullablePriceAdapter.toJson(writer, value_.prices)
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value_.productId)
    writer.name("productType")
    nullableStringAdapter.toJson(writer, value_.productType)
    writer.name("servicePrices")
    nullableListOfNullableServicePriceAdapter.toJson(writer, value_.servicePrices)
    writer.name("tags")
    nullableStringAdapter.toJson(writer, value_.tags)
    writer.name("taxes")
    nullableListOfNullableTaxeAdapter.toJson(writer, value_.taxes)
    writer.name("technicalDescription")
    nullableStringAdapter.toJson(writer, value_.technicalDescription)
    writer.name("usageDevice")
    nullableCodeLabelAdapter.toJson(writer, value_.usageDevice)
    writer.name("validFrom")
    nullableStringAdapter.toJson(writer, value_.validFrom)
    writer.name("validTo")
    nullableStringAdapter.toJson(writer, value_.validTo)
    writer.endObject()
  }

  /**
   * Describes the adapter for debugging; 44 is only the builder's initial capacity.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CommercialInfo").append(')') }
}

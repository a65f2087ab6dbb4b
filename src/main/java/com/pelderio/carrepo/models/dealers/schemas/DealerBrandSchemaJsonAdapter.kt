/*
 * Converts DealerBrandSchema objects to and from JSON with Moshi, covering fourteen nullable
 * properties. The constructor resolves one delegate adapter per distinct property type from the
 * supplied Moshi instance, and the Boolean and String delegates are reused across several
 * properties. fromJson matches each key against a fixed options table, tracks which keys were
 * present, and then overlays only those values onto a default-constructed DealerBrandSchema.
 * toJson writes every property under a fixed key in the same order, leaving the treatment of null
 * values to the writer.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Class content :
 *     val offers: OffersSchema?,
 *     val onVacation: Boolean?,
 *     val dwsLink: String?,
 *     val receiveLead: Boolean?,
 *     val nature: String?,
 *     val dwsBlacklisted: Boolean?,
 *     val mainHubType: String?,
 *     val dwsActive: Boolean?,
 *     val blacklisted: Boolean?,
 *     val activityTimeSheet: List<ActivityTimeSheetItemSchema>?,
 *     val globalOpeningHours: GlobalOpeningHoursSchema?,
 *     val dwsShortName: String?,
 *     val events: List<EventsItemSchema>?,
 *     val withDws: Boolean?
 */
public class DealerBrandSchemaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DealerBrandSchema>() {
  /**
   * The position of each name here is the index that selectName returns, from 0 for "offers" to 13
   * for "withDws", and the when branches in fromJson are numbered to match. Reordering or
   * inserting a name without renumbering those branches would send values into the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offers", "onVacation",
      "dwsLink", "receiveLead", "nature", "dwsBlacklisted", "mainHubType", "dwsActive",
      "blacklisted", "activityTimeSheet", "globalOpeningHours", "dwsShortName", "events",
      "withDws")

  private val nullableOffersSchemaAdapter: JsonAdapter<OffersSchema?> =
    moshi.adapter(OffersSchema::class.java, emptySet(), "offers")

  /**
   * Boolean::class.javaObjectType asks for the boxed Boolean type, so a JSON null can be read into
   * the field. This single adapter serves all six Boolean properties, not just onVacation.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "onVacation")

  /**
   * Shared by the four String properties: dwsLink, nature, mainHubType and dwsShortName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dwsLink")

  /**
   * Types.newParameterizedType builds the full List<ActivityTimeSheetItemSchema> type, so Moshi
   * resolves an element adapter for the items instead of treating the list as raw.
   */
  private val nullableListOfActivityTimeSheetItemSchemaAdapter:
      JsonAdapter<List<ActivityTimeSheetItemSchema>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ActivityTimeSheetItemSchema::class.java), emptySet(), "activityTimeSheet")

  private val nullableGlobalOpeningHoursSchemaAdapter: JsonAdapter<GlobalOpeningHoursSchema?> =
      moshi.adapter(GlobalOpeningHoursSchema::class.java, emptySet(), "globalOpeningHours")

  private val nullableListOfEventsItemSchemaAdapter: JsonAdapter<List<EventsItemSchema>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventsItemSchema::class.java),
      emptySet(), "events")

  override fun toString(): String = "GeneratedJsonAdapter(DealerBrandSchema)"

  override fun fromJson(reader: JsonReader): DealerBrandSchema {
    var offers: OffersSchema? = null
    var onVacation: Boolean? = null
    var dwsLink: String? = null
    var receiveLead: Boolean? = null
    var nature: String? = null
    var dwsBlacklisted: Boolean? = null
    var mainHubType: String? = null
    var dwsActive: Boolean? = null
    var blacklisted: Boolean? = null
    var activityTimeSheet: List<ActivityTimeSheetItemSchema>? = null
    var globalOpeningHours: GlobalOpeningHoursSchema? = null
    var dwsShortName: String? = null
    var events: List<EventsItemSchema>? = null
    var withDws: Boolean? = null

    // A key that is absent and a key that is present with an explicit null both leave the local
    // above as null, so these flags are the only way to tell the two cases apart. For example,
    // {"nature": null} sets natureSet, and the result gets nature = null even when the default
    // value is non-null.
    var offersSet = false
    var onVacationSet = false
    var dwsLinkSet = false
    var receiveLeadSet = false
    var natureSet = false
    var dwsBlacklistedSet = false
    var mainHubTypeSet = false
    var dwsActiveSet = false
    var blacklistedSet = false
    var activityTimeSheetSet = false
    var globalOpeningHoursSet = false
    var dwsShortNameSet = false
    var eventsSet = false
    var withDwsSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 if the key is not listed. If a key
      // appears twice, its branch runs twice and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          offers = nullableOffersSchemaAdapter.fromJson(reader)
          offersSet = true
        }
        1 -> {
          onVacation = nullableBooleanAdapter.fromJson(reader)
          onVacationSet = true
        }
        2 -> {
          dwsLink = nullableStringAdapter.fromJson(reader)
          dwsLinkSet = true
        }
        3 -> {
          receiveLead = nullableBooleanAdapter.fromJson(reader)
          receiveLeadSet = true
        }
        4 -> {
          nature = nullableStringAdapter.fromJson(reader)
          natureSet = true
        }
        5 -> {
          dwsBlacklisted = nullableBooleanAdapter.fromJson(reader)
          dwsBlacklistedSet = true
        }
        6 -> {
          mainHubType = nullableStringAdapter.fromJson(reader)
          mainHubTypeSet = true
        }
        7 -> {
          dwsActive = nullableBooleanAdapter.fromJson(reader)
          dwsActiveSet = true
        }
        8 -> {
          blacklisted = nullableBooleanAdapter.fromJson(reader)
          blacklistedSet = true
        }
        9 -> {
          activityTimeSheet = nullableListOfActivityTimeSheetItemSchemaAdapter.fromJson(reader)
          activityTimeSheetSet = true
        }
        10 -> {
          globalOpeningHours = nullableGlobalOpeningHoursSchemaAdapter.fromJson(reader)
          globalOpeningHoursSet = true
        }
        11 -> {
          dwsShortName = nullableStringAdapter.fromJson(reader)
          dwsShortNameSet = true
        }
        12 -> {
          events = nullableListOfEventsItemSchemaAdapter.fromJson(reader)
          eventsSet = true
        }
        13 -> {
          withDws = nullableBooleanAdapter.fromJson(reader)
          withDwsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so an
          // unrecognised key does not leave the reader partway through the value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Building this instance requires every DealerBrandSchema constructor parameter to have a
    // default. Those defaults supply the values for keys that did not appear in the JSON.
    val default = DealerBrandSchema()

    // The arguments are positional, so they must follow the constructor's parameter order as
    // listed in the class comment. Swapping two parameters of the same type, such as two Booleans,
    // would still compile but exchange their values. For example, {"onVacation": true} alone
    // yields the default object with only onVacation changed to true.
    return default.copy(if(!offersSet) default.offers else offers,
      if(!onVacationSet) default.onVacation else onVacation,
      if(!dwsLinkSet) default.dwsLink else dwsLink,
      if(!receiveLeadSet) default.receiveLead else receiveLead,
      if(!natureSet) default.nature else nature,
      if(!dwsBlacklistedSet) default.dwsBlacklisted else dwsBlacklisted,
      if(!mainHubTypeSet) default.mainHubType else mainHubType,
      if(!dwsActiveSet) default.dwsActive else dwsActive,
      if(!blacklistedSet) default.blacklisted else blacklisted,
      if(!activityTimeSheetSet) default.activityTimeSheet else activityTimeSheet,
      if(!globalOpeningHoursSet) default.globalOpeningHours else globalOpeningHours,
      if(!dwsShortNameSet) default.dwsShortName else dwsShortName,
      if(!eventsSet) default.events else events,
      if(!withDwsSet) default.withDws else withDws)
  }

  override fun toJson(writer: JsonWriter, value: DealerBrandSchema?) {
    // This adapter does not handle a null object itself. Callers who need null output must wrap it
    // with nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as options, and every one of the fourteen is written on
    // each call, whether or not the property holds a value.
    writer.beginObject()
    writer.name("offers")
    nullableOffersSchemaAdapter.toJson(writer, value.offers)
    writer.name("onVacation")
    nullableBooleanAdapter.toJson(writer, value.onVacation)
    writer.name("dwsLink")
    nullableStringAdapter.toJson(writer, value.dwsLink)
    writer.name("receiveLead")
    nullableBooleanAdapter.toJson(writer, value.receiveLead)
    writer.name("nature")
    nullableStringAdapter.toJson(writer, value.nature)
    writer.name("dwsBlacklisted")
    nullableBooleanAdapter.toJson(writer, value.dwsBlacklisted)
    writer.name("mainHubType")
    nullableStringAdapter.toJson(writer, value.mainHubType)
    writer.name("dwsActive")
    nullableBooleanAdapter.toJson(writer, value.dwsActive)
    writer.name("blacklisted")
    nullableBooleanAdapter.toJson(writer, value.blacklisted)
    writer.name("activityTimeSheet")
    nullableListOfActivityTimeSheetItemSchemaAdapter.toJson(writer, value.activityTimeSheet)
    writer.name("globalOpeningHours")
    nullableGlobalOpeningHoursSchemaAdapter.toJson(writer, value.globalOpeningHours)
    writer.name("dwsShortName")
    nullableStringAdapter.toJson(writer, value.dwsShortName)
    writer.name("events")
    nullableListOfEventsItemSchemaAdapter.toJson(writer, value.events)
    writer.name("withDws")
    nullableBooleanAdapter.toJson(writer, value.withDws)
    writer.endObject()
  }
}

/*
 * Converts ZeNotifSettings to and from a JSON object with a single settings key. The list is
 * handled by a List<ZeNotifSettingsItem> adapter taken from Moshi at construction, which applies
 * the item adapter to each element. Other keys are skipped when reading.
 */
package renault.glue.kamareon.models.notifsettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ZeNotifSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<ZeNotifSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("settings")

    /**
     * Built from a parameterized List type so that Moshi can resolve the element adapter; an empty
     * JSON array gives an empty list, and a JSON null gives null.
     */
    private val nullableListOfZeNotifSettingsItemAdapter: JsonAdapter<List<ZeNotifSettingsItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ZeNotifSettingsItem::class.java), emptySet(), "settings")

    override fun fromJson(reader: JsonReader): ZeNotifSettings {
        var settings: List<ZeNotifSettingsItem>? = null
        var settingsSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is settings, and -1 is any other key, whose name and value are both skipped
            // so that it does not fail parsing.
            when (reader.selectName(options)) {
                0 -> {
                    settings = nullableListOfZeNotifSettingsItemAdapter.fromJson(reader)
                    settingsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent settings key and an explicit null both leave settings at its null default.
        val result = ZeNotifSettings()
        return result.copy(
            settings = if (settingsSet) settings else result.settings
        )
    }

    override fun toJson(writer: JsonWriter, value: ZeNotifSettings?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("settings")
        nullableListOfZeNotifSettingsItemAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ZeNotifSettings)"
}

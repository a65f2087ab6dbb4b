/*
 * Converts ZeNotifSettingsItem to and from a JSON object with the keys email, messageKey, pushApp
 * and sms. Reading walks the object once and sends each recognised key to a shared Boolean or
 * String adapter, both obtained from the Moshi instance at construction. It then builds the item
 * from the values it collected. Writing emits the same four keys in a fixed order.
 */
package renault.glue.kamareon.models.notifsettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ZeNotifSettingsItemJsonAdapter(moshi: Moshi) : JsonAdapter<ZeNotifSettingsItem>() {
    /**
     * Key order here sets the indices that selectName returns (0 email, 1 messageKey, 2 pushApp, 3
     * sms), and these must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "messageKey",
        "pushApp",
        "sms"
    )

    /**
     * Uses the boxed Boolean type so that a JSON null maps to a Kotlin null; this one adapter
     * serves email, pushApp and sms.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "email",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "messageKey",
    )

    override fun fromJson(reader: JsonReader): ZeNotifSettingsItem {
        // Each field has a flag recording whether its key appeared, which tells a key present with
        // null apart from an absent key; because every default is null, both cases end as null.
        var email: Boolean? = null
        var emailSet: Boolean = false
        var messageKey: String? = null
        var messageKeySet: Boolean = false
        var pushApp: Boolean? = null
        var pushAppSet: Boolean = false
        var sms: Boolean? = null
        var smsSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the object is read again and the last value wins, e.g.
            // {"sms":true,"sms":false} gives sms false.
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableBooleanAdapter.fromJson(reader)
                    emailSet = true
                }
                1 -> {
                    messageKey = nullableStringAdapter.fromJson(reader)
                    messageKeySet = true
                }
                2 -> {
                    pushApp = nullableBooleanAdapter.fromJson(reader)
                    pushAppSet = true
                }
                3 -> {
                    sms = nullableBooleanAdapter.fromJson(reader)
                    smsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well, including any nested object or array, leaves the
                    // reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starts from the default instance and copies in only the fields whose keys were seen.
        val result = ZeNotifSettingsItem()
        return result.copy(
            email = if (emailSet) email else result.email,
            messageKey = if (messageKeySet) messageKey else result.messageKey,
            pushApp = if (pushAppSet) pushApp else result.pushApp,
            sms = if (smsSet) sms else result.sms
        )
    }

    /**
     * All four names are written even when their values are null; whether null entries reach the
     * output follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ZeNotifSettingsItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableBooleanAdapter.toJson(writer, value.email)
        writer.name("messageKey")
        nullableStringAdapter.toJson(writer, value.messageKey)
        writer.name("pushApp")
        nullableBooleanAdapter.toJson(writer, value.pushApp)
        writer.name("sms")
        nullableBooleanAdapter.toJson(writer, value.sms)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ZeNotifSettingsItem)"
}

/*
 * Converts between JSON objects and SendToCarAttributes with Moshi, reading and writing the keys
 * destinations and downloadTrafficInfo. Both delegate adapters are resolved once from the Moshi
 * instance at construction and reused by fromJson and toJson. fromJson matches each key against a
 * fixed options table, skips unknown keys and then builds the value. destinations is required,
 * downloadTrafficInfo is optional, and an explicit null for either is an error.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import java.util.Collections
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SendToCarAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<SendToCarAttributes>() {
    /**
     * selectName returns the position in this list, 0 for destinations and 1 for
     * downloadTrafficInfo, so reordering it breaks the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("destinations", "downloadTrafficInfo")
    /**
     * List element parsing goes through whichever adapter moshi supplies for SendToCarDestination.
     */
    private val listOfSendToCarDestinationAdapter: JsonAdapter<List<SendToCarDestination>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SendToCarDestination::class.java
            ),
            Collections.emptySet(),
            "destinations"
        )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        Collections.emptySet(),
        "downloadTrafficInfo"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SendToCarAttributes)"

    /**
     * A repeated key overwrites the earlier value. Example: {"destinations":[],"x":5} skips x and
     * gives an empty list with the class's default downloadTrafficInfo, while
     * {"downloadTrafficInfo":true} throws because destinations is missing.
     */
    override fun fromJson(reader: JsonReader): SendToCarAttributes {
        return reader.beginObject().run {
            // These locals stay null only when their key never appears, because an explicit JSON
            // null throws in the branches below.
            var destinations: List<SendToCarDestination>? = null
            var downloadTrafficInfo: Boolean? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> destinations = listOfSendToCarDestinationAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'destinations' was null at ${reader.path}")
                    1 -> downloadTrafficInfo = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'downloadTrafficInfo' was null at ${reader.path}"
                        )

                    -1 -> {
                        // Unknown key
                        reader.skipName()
                        // skipValue discards the whole value, nested arrays and objects included,
                        // so the loop resumes at the next key.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            // Only destinations is passed, so the constructor's own default for
            // downloadTrafficInfo applies; copy then replaces it only when the key was read.
            val result = SendToCarAttributes(
                destinations ?: throw JsonDataException(
                    "Required property 'destinations' missing at ${reader.path}"
                )
            )
            result.copy(downloadTrafficInfo = downloadTrafficInfo ?: result.downloadTrafficInfo)
        }
    }

    /**
     * Writes both keys every time, destinations first, and throws on a null value instead of
     * writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SendToCarAttributes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject().run {
            writer.name("destinations")
            listOfSendToCarDestinationAdapter.toJson(writer, value.destinations)
            writer.name("downloadTrafficInfo")
            booleanAdapter.toJson(writer, value.downloadTrafficInfo)

            writer.endObject()
        }
    }
}

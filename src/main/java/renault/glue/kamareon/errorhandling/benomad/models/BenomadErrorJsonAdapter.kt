/*
 * Reads and writes BenomadError with Moshi's streaming reader and writer, handing the nested
 * "error" object to an Error adapter taken from the Moshi instance. fromJson walks the object's
 * names against prebuilt options and skips unknown ones. It fails if "error" is null or absent.
 * toJson writes that single field.
 */
package renault.glue.kamareon.errorhandling.benomad.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * // Parse message de type : {"error": {"code": "COUNTRY_NOT_AVAILABLE", "message": "Country IT is not available !"}}
 * val json = "..."
 * val benomadError = moshi.adapter(BenomadError::class.java).fromJson(json)
 * ```
 */
@Suppress("unused")
class BenomadErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BenomadError>() {
    override fun fromJson(reader: JsonReader): BenomadError {
        reader.beginObject()
        var error: Error? = null

        while (reader.hasNext()) {
            // selectName gives 0 for "error", the only option, and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> error = errorAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'error' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The missing-field check runs after endObject, so the whole object is consumed before the
        // exception.
        return BenomadError(
                error = error ?: throw JsonDataException("Required property 'error' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: BenomadError?) {
        // A null value is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * Property initializers run in the constructor, so options and errorAdapter are ready before
     * any call, despite being declared below the methods.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("error")

    /**
     * "error" is the field name Moshi reports in this adapter's failures.
     */
    private val errorAdapter: JsonAdapter<Error> = moshi.adapter<Error>(Error::class.java,
            emptySet(), "error")

    override fun toString(): String {
        return "GeneratedJsonAdapter(BenomadError)"
    }
}

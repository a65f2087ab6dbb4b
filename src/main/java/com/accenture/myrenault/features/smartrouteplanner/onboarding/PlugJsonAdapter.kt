/*
 * Converts Plug to and from JSON objects with snake_case keys. fromJson collects each known key
 * into a nullable local, rejects explicit nulls and missing required keys with JsonDataException,
 * and only then builds the Plug. toJson writes all five keys in a fixed order. The int, string and
 * list adapters are resolved once from the Moshi instance at construction and reused on every
 * call.
 */
package com.accenture.myrenault.features.smartrouteplanner.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlugJsonAdapter internal constructor(
        moshi: Moshi
) : JsonAdapter<Plug>() {
    /**
     * selectName returns a key's index in this list, so the when branches in fromJson depend on
     * this order: 0 is id and 4 is priority.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "id_picto",
            "id_benomad",
            "priority")

    /**
     * This one int adapter serves id, id_picto and priority.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Integer::class.java), emptySet(), "idBenomad")

    override fun toString(): String = "GeneratedJsonAdapter(Plug)"

    override fun fromJson(reader: JsonReader): Plug {
        reader.beginObject()
        var id1: Int? = null
        var name: String? = null
        var idPicto: Int? = null
        var idBenomad: List<Int>? = null
        var priority: Int? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id1 = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                2 -> idPicto = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'idPicto' was null at ${reader.path}")
                3 -> idBenomad = listOfIntAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'idBenomad' was null at ${reader.path}")
                4 -> priority = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'priority' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id_benomad is the only optional key. The Plug is first built with its default empty
        // list, then copied with the parsed list only if the key was present. For example,
        // {"id":1,"name":"A","id_picto":2,"priority":0} gives idBenomad = [].
        return Plug(
                id = id1 ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                idPicto = idPicto ?: throw JsonDataException(
                        "Required property 'idPicto' missing at ${reader.path}"),
                priority = priority ?: throw JsonDataException(
                        "Required property 'priority' missing at ${reader.path}")
        ).let {
            it.copy(
                    idBenomad = idBenomad ?: it.idBenomad
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Plug?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written, an empty idBenomad list included, so the output always has all
        // five keys and fromJson can read it back.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id_picto")
        intAdapter.toJson(writer, value.idPicto)
        writer.name("id_benomad")
        listOfIntAdapter.toJson(writer, value.idBenomad)
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.endObject()
    }
}

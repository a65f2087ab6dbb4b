/*
 * parseResponse maps a nullable raw input to an optional list of MappableItem values.
 */
package unnamed

interface ResponseParser<T, V> {

    fun parseResponse(input : T?) : List<MappableItem<V>>?

}

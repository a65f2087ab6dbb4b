package unnamed

class JsonParser {

    /**
     * Parses leniently into Moshi's generic maps, lists, strings, numbers and booleans. Because
     * the cast to T is unchecked, a wrong T fails only where the result is used.
     */
    fun <T: Any> parseJSON(content : String) : T {
        return MoshiProvider2.moshi.adapter(Any::class.java).lenient().fromJson(content) as T
    }

}

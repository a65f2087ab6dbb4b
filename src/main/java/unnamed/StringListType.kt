/*
 * Captures List<String> at runtime so Gson can deserialize into it.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>>()

/*
 * Captures List<Item> at runtime so Gson can deserialize into it.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.pelderio.maintenancerepo.models.db.Item

class ItemListType : TypeToken<List<Item>>()

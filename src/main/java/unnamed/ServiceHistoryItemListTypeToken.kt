/*
 * Gson type token that keeps List<ServiceHistoryItem> for reading JSON back into that list.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.pelderio.maintenancerepo.models.db.ServiceHistoryItem

class ServiceHistoryItemListTypeToken : TypeToken<List<ServiceHistoryItem>>()

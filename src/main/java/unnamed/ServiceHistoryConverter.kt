package unnamed

import com.google.gson.Gson
import com.pelderio.maintenancerepo.models.db.CodeLabeled
import com.pelderio.maintenancerepo.models.db.ServiceHistoryItem

/**
 * Convert data relative to a type which not Primitive type to a type treated in the SQlite database
 */
class ServiceHistoryConverter {

    //ServiceHistoryItem
    fun stringToServiceHistoryItemList(value: String?): List<ServiceHistoryItem>? {
        if (value == null) return null
        // The token is needed so the items come back typed, not as maps.
        return Gson().fromJson(value, ServiceHistoryItemListTypeToken().type)
    }

    /**
     * A null list becomes the text "null", which reads back as null.
     */
    fun serviceHistoryItemListToString(items: List<ServiceHistoryItem>?): String? = Gson().toJson(items)

    //CodeLabeled
    fun fromCodeLabeled(value: String?): CodeLabeled? {
        if (value == null) return null
        // A plain class needs no type token.
        return Gson().fromJson(value, CodeLabeled::class.java)
    }

    fun codeLabeledToString(data: CodeLabeled?): String? = Gson().toJson(data)
}

/*
 * Room converter that stores a list of Asset as Gson JSON and reads it back; null stays null in
 * both directions.
 */
package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradeza.torvaza.models.Asset

class AssetListConverter {

    /**
     * The subclass keeps the generic element type, so Gson builds Asset objects instead of plain
     * maps.
     */
    class AssetListTypeToken : TypeToken<List<Asset?>?>()

    @TypeConverter
    fun assetListToString(assetList: List<Asset?>?): String? {
        return if (assetList != null)
            Gson().toJson(assetList)
        else null
    }

    @TypeConverter
    fun stringToAssetList(json: String?): List<Asset>? {
        return if (json != null)
            Gson().fromJson(json, AssetListTypeToken().type)
        else null
    }
}

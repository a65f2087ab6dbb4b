/*
 * Room type converters that store car models, lists of car sub-items and maintenance lists as JSON
 * text columns and read them back with Gson. Each model comes as a pair, one method writing it to
 * a String and one parsing it, and Room picks the pair by parameter and return type. A new Gson is
 * created on every call, so no state is shared between calls. The nested TypeToken subclasses give
 * Gson the full generic list type that a plain class literal cannot carry.
 */
package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelderio.carrepo.models.cars.VehicleDetails
import com.pelderio.carrepo.models.characteristics.AssetItem
import com.pelderio.carrepo.models.characteristics.BrakesLiquid
import com.pelderio.carrepo.models.characteristics.CoolingLiquid
import com.pelderio.carrepo.models.characteristics.EquipmentsItem
import com.pelderio.carrepo.models.characteristics.GenericItem
import com.pelderio.carrepo.models.characteristics.OptionsItem
import com.pelderio.carrepo.models.characteristics.Recommendation
import com.pelderio.maintenancerepo.models.dto.MaintenanceWrapperResponse

class CarConverters {

    @TypeConverter
    fun fromGenericItem(value: String?): GenericItem? {
        // A null column returns null without reaching Gson; any other text is parsed as a
        // GenericItem, and malformed JSON makes Gson throw rather than return null.
        return if(value == null) null else Gson().fromJson<GenericItem>(value, GenericItem::class.java)
    }

    @TypeConverter
    fun GenericItemToString(vehicleDetails: GenericItem?): String {
        // Gson writes a null argument as the text null, so this writer never returns null;
        // fromGenericItem parses that text back to null, so null survives the round trip.
        return Gson().toJson(vehicleDetails)
    }

    @TypeConverter
    fun fromBrakesLiquid(value: String?): BrakesLiquid? {
        return if(value == null) null else Gson().fromJson<BrakesLiquid>(value, BrakesLiquid::class.java)
    }

    @TypeConverter
    fun BrakesLiquidToString(vehicleDetails: BrakesLiquid?): String {
        return Gson().toJson(vehicleDetails)
    }

    @TypeConverter
    fun fromRecommendation(value: String?): Recommendation? {
        return if(value == null) null else Gson().fromJson<Recommendation>(value, Recommendation::class.java)
    }

    @TypeConverter
    fun recommendationToString(vehicleDetails: Recommendation?): String {
        return Gson().toJson(vehicleDetails)
    }

    @TypeConverter
    fun fromCoolingLiquid(value: String?): CoolingLiquid? {
        return if(value == null) null else Gson().fromJson<CoolingLiquid>(value, CoolingLiquid::class.java)
    }

    @TypeConverter
    fun coolingLiquidToString(vehicleDetails: CoolingLiquid?): String {
        return Gson().toJson(vehicleDetails)
    }

    @TypeConverter
    fun fromVehicleDetails(value: String?): VehicleDetails? {
        return if(value == null) null else Gson().fromJson<VehicleDetails>(value, VehicleDetails::class.java)
    }

    @TypeConverter
    fun vehicleDetailsToString(vehicleDetails: VehicleDetails?): String {
        return Gson().toJson(vehicleDetails)
    }

    @TypeConverter
    fun stringToInts(value: String?): List<Int?>? {
        // Generics are erased at runtime, so the element type comes from the IntegerListType
        // token; for example "[1,2]" reads back as a list holding 1 and 2, and intsToString turns
        // that list back into "[1,2]".
        return if(value == null) null else Gson().fromJson<List<Int>>(value, IntegerListType().getType())
    }

    @TypeConverter
    fun intsToString(strings: List<Int>?): String {
        return Gson().toJson(strings)
    }

    @TypeConverter
    fun stringToStrings(value: String?): List<String?>? {
        return if(value == null) null else Gson().fromJson<List<String>>(value, StringListType().getType())
    }

    @TypeConverter
    fun stringsToString(strings: List<String?>?): String {
        return Gson().toJson(strings)
    }

    @TypeConverter
    fun stringToOptions(value: String?): List<OptionsItem?>? {
        return if(value == null) null else Gson().fromJson<List<OptionsItem?>>(value, OptionsItemListType().getType())
    }

    @TypeConverter
    fun optionsToString(addresses: List<OptionsItem?>?): String {
        return Gson().toJson(addresses)
    }

    @TypeConverter
    fun stringToEquipmentsItem(value: String?): List<EquipmentsItem?>? {
        return if(value == null) null else Gson().fromJson<List<EquipmentsItem?>>(value, EquipmentsItemListType().getType())
    }

    @TypeConverter
    fun equipmentsItemToString(addresses: List<EquipmentsItem?>?): String {
        return Gson().toJson(addresses)
    }

    @TypeConverter
    fun stringToAssetItem(value: String?): List<AssetItem?>? {
        return if(value == null) null else Gson().fromJson<List<AssetItem?>>(value, AssetItemListType().getType())
    }

    @TypeConverter
    fun assetItemItemToString(addresses: List<AssetItem?>?): String {
        return Gson().toJson(addresses)
    }

    /**
     * Each empty subclass fixes one list type at compile time so that getType() can return it,
     * with the element type included, to the matching reader.
     */
    class IntegerListType : TypeToken<List<Int>>()

    class StringListType : TypeToken<List<String>>()

    class OptionsItemListType : TypeToken<List<OptionsItem>>()

    class EquipmentsItemListType : TypeToken<List<EquipmentsItem>>()

    class AssetItemListType : TypeToken<List<AssetItem>>()

    @TypeConverter
    fun maintenanceWrapperListToString(maintenanceList: List<MaintenanceWrapperResponse?>?): String? {
        /**
         * Unlike the writers above, this one returns null for a null list, so the column stays SQL
         * NULL instead of holding the text null.
         */
        return maintenanceList?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun stringToMaintenanceWrapperList(value: String?): List<MaintenanceWrapperResponse?>? {
        // A null column gives null through the safe call; otherwise the text is parsed with the
        // element type taken from MaintenanceWrapperListType.
        return value?.let {  Gson().fromJson<List<MaintenanceWrapperResponse>>(it, MaintenanceWrapperListType().getType()) }
    }

    class MaintenanceWrapperListType : TypeToken<List<MaintenanceWrapperResponse>>()
}

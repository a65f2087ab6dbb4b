/*
 * Room type converters that store lists and Maintenance objects in text columns as JSON, using
 * Gson, and read them back through TypeToken subclasses that keep the generic element types.
 * Readers that take a nullable string turn null into null, and the nullable writers do the same in
 * the other direction. Each call creates a new Gson instance.
 */
package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.pelderio.maintenancerepo.models.db.FluidRecommendation
import com.pelderio.maintenancerepo.models.db.Grade
import com.pelderio.maintenancerepo.models.db.Item
import com.pelderio.maintenancerepo.models.db.Maintenance

class MaintenanceConverter {

    /**
     * Produces a JSON array; an empty list is stored as [].
     */
    @TypeConverter
    fun strListToString(itemList: List<String>): String {
        return Gson().toJson(itemList)
    }

    @TypeConverter
    fun maintenanceToString(maintenance: Maintenance): String {
        return Gson().toJson(maintenance)
    }

    @TypeConverter
    fun itemListToString(itemList: List<Item>): String {
        return Gson().toJson(itemList)
    }

    @TypeConverter
    fun gradeListToString(gradeList: List<Grade>): String {
        return Gson().toJson(gradeList)
    }

    /**
     * A null column yields a null list, not an empty one.
     */
    @TypeConverter
    fun stringToGradeList(string: String?): List<Grade>? {
        return if (string != null) {
            // The TypeToken subclass keeps List<Grade> at runtime; with a raw List type, Gson
            // would build generic maps instead of Grade objects.
            val type = GradeListType().type
            Gson().fromJson(string, type)
        } else {
            null
        }
    }

    @TypeConverter
    fun stringToItemList(string: String?): List<Item>? {
        return if (string != null) {
            val type = ItemListType().type
            Gson().fromJson(string, type)
        } else {
            null
        }
    }

    @TypeConverter
    fun stringToStrList(string: String?): List<String>? {
        return if (string != null) {
            val type = StringListType().type
            Gson().fromJson(string, type)
        } else {
            null
        }
    }

    /**
     * The nullable parameter lets Room store a null column instead of JSON text.
     */
    @TypeConverter
    fun fluidRecommendationListToString(fluidRecommendationList: List<FluidRecommendation>?): String? {
        return if (fluidRecommendationList != null) {
            Gson().toJson(fluidRecommendationList)
        } else {
            null
        }
    }

    @TypeConverter
    fun stringToFluidRecommendationList(string: String?): List<FluidRecommendation>? {
        return if (string != null) {
            val type = FluidRecommendationListType().type
            Gson().fromJson(string, type)
        } else {
            null
        }
    }

    @TypeConverter
    fun maintenanceListToString(maintenanceList: List<Maintenance>?): String? {
        return if (maintenanceList != null) {
            Gson().toJson(maintenanceList)
        } else {
            null
        }
    }

    @TypeConverter
    fun stringToMaintenanceList(string: String?): List<Maintenance>? {
        return if (string != null) {
            val type = MaintenanceListType().type
            Gson().fromJson(string, type)
        } else {
            null
        }
    }

    /**
     * Unlike the list readers, this one requires a non-null string, yet it still returns a
     * nullable value because Gson yields null for the JSON literal null.
     */
    @TypeConverter
    fun stringToMaintenance(string: String): Maintenance? {
        return Gson().fromJson(string, MaintenanceType().type)
    }


}

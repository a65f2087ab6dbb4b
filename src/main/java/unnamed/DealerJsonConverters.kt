/*
 * Room type converters that store a dealer's telephone, opening days and address as JSON text in
 * single columns. Each direction delegates to MoshiJsonMapper, passing the entity class so the
 * right adapter is used.
 */
package unnamed

import androidx.room.TypeConverter
import java.io.IOException

class DealerJsonConverters {

    @TypeConverter
    fun telephoneFromJson(json: String?): TelephoneEntity? {
        return MoshiJsonMapper.fromJson(TelephoneEntity::class.java, json)
    }

    @TypeConverter
    fun telephoneToJson(telephone: TelephoneEntity?): String? {
        return MoshiJsonMapper.toJson(TelephoneEntity::class.java, telephone)
    }

    /**
     * Declared to throw IOException, so Java callers must handle it when the stored text cannot be
     * read as a day list.
     */
    @TypeConverter
    @Throws(IOException::class)
    fun dayFromJson(json: String?): List<DayEntity>? {
        return MoshiJsonMapper.fromJsonList(json, DayEntity::class.java)
    }

    @TypeConverter
    fun dayToJson(days: MutableList<DayEntity>?): String? {
        return MoshiJsonMapper.toJsonList(DayEntity::class.java, days)
    }

    @TypeConverter
    fun addressFromJson(json : String?): AddressEntity? {
        return MoshiJsonMapper.fromJson(AddressEntity::class.java, json)
    }

    @TypeConverter
    fun addressToJson(address: AddressEntity?): String? {
        return MoshiJsonMapper.toJson(AddressEntity::class.java, address)
    }

}

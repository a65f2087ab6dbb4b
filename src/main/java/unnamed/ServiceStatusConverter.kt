/*
 * Room converter that stores a ServiceStatusEnum as its value string and rebuilds it from the
 * column.
 */
package unnamed

import androidx.room.TypeConverter
import com.pelderio.carrepo.models.connectivity.ServiceStatusEnum

/** Converter to support Room database objects serialisation  */
class ServiceStatusConverter {
    @TypeConverter
    fun serviceStatusEnumToString(serviceStatusEnum: ServiceStatusEnum?): String? = serviceStatusEnum?.value

    @TypeConverter
    fun stringToServiceStatusEnum(value: String?): ServiceStatusEnum? = ServiceStatusEnum.fromString(value ?: "")
}

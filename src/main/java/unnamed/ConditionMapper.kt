/*
 * Copies condition lists between the ConditionEntity and ConditionDto shapes, field by field, with
 * start date, end date, maximum mileage and mileage unit. Both directions keep null for a null
 * list, keep element order, and build new objects without changing the input.
 */
package unnamed

import com.pelderio.maintenancerepo.models.db.ConditionEntity
import com.pelderio.maintenancerepo.models.dto.contactdto.ConditionDto

class ConditionMapper {
    companion object {
        /**
         * A null input returns null rather than an empty list, so callers must still handle null.
         */
        fun convertToConditionDto(conditions: List<ConditionEntity>?): List<ConditionDto>? {
            return conditions?.map { conditionEntity ->
                ConditionDto(
                    endDate = conditionEntity.endDate,
                    startDate = conditionEntity.startDate,
                    maximumMileage = conditionEntity.maximumMileage,
                    mileageUnit = conditionEntity.mileageUnit
                )
            }?.toList()
        }

        /**
         * Mirrors convertToConditionDto; a DTO converted one way and back gets the same four
         * values.
         */
        fun convertToConditionEntity(conditions: List<ConditionDto>?): List<ConditionEntity>? {
            return conditions?.map { conditionDto ->
                ConditionEntity(
                    startDate = conditionDto.startDate,
                    endDate = conditionDto.endDate,
                    maximumMileage = conditionDto.maximumMileage,
                    mileageUnit = conditionDto.mileageUnit
                )
            }?.toList()
        }
    }
}

package unnamed

import com.pelderio.carrepo.models.dealers.schemas.DaySchema
import com.pelderio.carrepo.models.dealers.schemas.DealerBrandSchema
import com.pelderio.carrepo.models.dealers.schemas.DealerSchema

class DealerMapper {

    fun toDomain(dealerSchema: DealerSchema) = DealerDomainModel(
        dealerSchema.dealerId,
        dealerSchema.birId,
        dealerSchema.name,
        findGlobalOpeningHours(dealerSchema.renault),
        findGlobalOpeningHours(dealerSchema.dacia),
        dealerSchema.telephone?.let {
            // A null telephone gives a null field rather than an empty DomainTelephone.
            DomainTelephone(it.type, it.value)
        },
        dealerSchema.address?.let {
            DomainAddress(
                it.postOfficeBox,
                it.streetAddress,
                it.extendedAddress,
                it.locality,
                it.postalCode
            )
        },
        dealerSchema.receiveLead
    )

    // Day numbers: Sunday = 1, Monday = 2 ... Saturday = 7
    private fun findGlobalOpeningHours(dealerBrand: DealerBrandSchema? = null): List<Day2> =
        dealerBrand?.globalOpeningHours?.let { openingHours ->
            listOf(
                2 to openingHours.monday,
                3 to openingHours.tuesday,
                4 to openingHours.wednesday,
                5 to openingHours.thursday,
                6 to openingHours.friday,
                7 to openingHours.saturday,
                1 to openingHours.sunday
            )
        }?.map {
            // A brand with a null sunday still yields Day2(1, null, null), while a null brand or
            // null globalOpeningHours yields an empty list, so the result has seven entries,
            // Monday first and Sunday last, or none.
            Day2(it.first, retrieveMorningTime(it.second), retrieveAfternoonTime(it.second))
        } ?: emptyList()

    /**
     * Returns null when the day or its morning is missing, and otherwise passes hour and minutes
     * through unchanged, possibly null.
     */
    private fun retrieveMorningTime(schema: DaySchema?) = schema?.run {
        morning?.let {
            Morning(
                ClosingTime(it.closingTime?.hour, it.closingTime?.minutes),
                OpeningTime(it.openingTime?.hour, it.openingTime?.minutes)
            )
        }
    }

    /**
     * Same rule as the morning slot, reading afternoon instead.
     */
    private fun retrieveAfternoonTime(schema: DaySchema?) = schema?.run {
        afternoon?.let {
            Afternoon(
                ClosingTime(it.closingTime?.hour, it.closingTime?.minutes),
                OpeningTime(it.openingTime?.hour, it.openingTime?.minutes)
            )
        }
    }
}

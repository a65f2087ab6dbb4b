package unnamed

/**
 * Holds two separate opening-hour lists, each converted independently to entity rows.
 */
data class DealerDomainModel(
    val id: String,
    val birdId: String,
    val name: String? = "",
    val renaultGlobalOpeningHours: List<Day2>? = emptyList(),
    val daciaGlobalOpeningHours: List<Day2>? = emptyList(),
    val telephone: DomainTelephone? = null,
    val address: DomainAddress? = null,
    val receiveLead: Boolean? = false
) : EntityConvertible<DealerEntity> {
    /**
     * Telephone and address entities are always built, even when the source is null, so the entity
     * never holds null objects, only null fields.
     */
    override fun toEntity(): DealerEntity {
        return DealerEntity(
            id = id,
            birdId = birdId,
            name = name,
            renaultGlobalOpeningHours = convertDomainDayListToEntityList(renaultGlobalOpeningHours),
            daciaGlobalOpeningHours = convertDomainDayListToEntityList(daciaGlobalOpeningHours),
            telephone = TelephoneEntity(
                type = telephone?.type,
                value = telephone?.value
            ),
            address = AddressEntity(
                postOfficeBox = address?.postOfficeBox,
                streetAddress = address?.streetAddress,
                extendedAddress = address?.extendedAddress,
                locality = address?.locality,
                postalCode = address?.postalCode
            ),
            receiveLead = receiveLead
        )
    }

    /**
     * Null and empty input both give an empty list, so entities never store a null list.
     */
    private fun convertDomainDayListToEntityList(dayList: List<Day2>?): List<DayEntity> {
        return if (dayList.isNullOrEmpty()) emptyList()
        else {
            val entityDayList = mutableListOf<DayEntity>()
            // Every row takes this dealer's id as dealerFk; list order is kept and duplicates are
            // not merged.
            dayList.forEach {
                // Morning maps to the unsuffixed columns and afternoon to the "2" columns; any
                // missing period leaves its four columns null.
                entityDayList.add(
                    DayEntity(
                        dealerFk = id,
                        numOfDay = it.numOfDay,
                        openingHour = it.morning?.openingTime?.hour,
                        openingMin = it.morning?.openingTime?.minutes,
                        closingHour = it.morning?.closingTime?.hour,
                        closingMin = it.morning?.closingTime?.minutes,
                        openingHour2 = it.afternoon?.openingTime?.hour,
                        openingMin2 = it.afternoon?.openingTime?.minutes,
                        closingHour2 = it.afternoon?.closingTime?.hour,
                        closingMin2 = it.afternoon?.closingTime?.minutes
                    )
                )
            }
            entityDayList
        }
    }
}

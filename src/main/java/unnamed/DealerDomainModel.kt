/*
 * Holds a dealer's details and maps them to a DealerEntity for storage. toEntity copies the plain
 * fields and runs both brand opening-hour lists through convertDomainDayListToEntityList. It also
 * wraps telephone and address in new entity objects, and each day's two periods are spread into
 * eight nullable hour and minute columns.
 */
package unnamed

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
    override fun toEntity(): DealerEntity {
        // A TelephoneEntity and an AddressEntity are built even when telephone or address is null;
        // in that case every field inside them is null, not the wrapper itself.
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
     * Returns one DayEntity per Day2 in the same order, so three days in give three entities; a
     * null or empty list gives an empty list.
     */
    private fun convertDomainDayListToEntityList(dayList: List<Day2>?): List<DayEntity> {
        return if (dayList.isNullOrEmpty()) emptyList()
        else {
            val entityDayList = mutableListOf<DayEntity>()
            // Here id is the dealer's own id, since Day2 has none, so every day row of this dealer
            // carries the same id; numOfDay goes into name.
            dayList.forEach {
                // Morning maps to the morning* columns and afternoon to the afternoon* columns; any
                // missing period leaves its four columns null.
                entityDayList.add(
                    DayEntity(
                        id = id,
                        name = it.numOfDay,
                        morningOpeningTimeHour = it.morning?.openingTime?.hour,
                        morningOpeningTimeMin = it.morning?.openingTime?.minutes,
                        morningClosingTimeHour = it.morning?.closingTime?.hour,
                        morningClosingTimeMin = it.morning?.closingTime?.minutes,
                        afternoonOpeningTimeHour = it.afternoon?.openingTime?.hour,
                        afternoonOpeningTimeMin = it.afternoon?.openingTime?.minutes,
                        afternoonClosingTimeHour = it.afternoon?.closingTime?.hour,
                        afternoonClosingTimeMin = it.afternoon?.closingTime?.minutes
                    )
                )
            }
            entityDayList
        }
    }
}

/*
 * Caches a dealer with flattened opening hours and converts it to DealerDomainModel. toDTO copies
 * the scalar fields, rebuilds each brand's day list into nested Day2 objects through
 * convertDayListToEntityList, and wraps telephone and address into domain objects.
 */
package unnamed

data class DealerEntity(

    val id: String,
    val birdId: String,
    val name: String? = "",
    val renaultGlobalOpeningHours: List<DayEntity>? = emptyList(),
    val daciaGlobalOpeningHours: List<DayEntity>? = emptyList(),
    val telephone: TelephoneEntity? = null,
    val address: AddressEntity? = null,
    val receiveLead: Boolean? = false
) : DtoConvertible<DealerDomainModel>, CacheTimestamped {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and each new instance,
     * copies included, takes the current time.
     */
    override var lastUpdateCacheInMilli: Long = System.currentTimeMillis()

    /**
     * Unlike DealerMapper, this always builds DomainTelephone and DomainAddress, whose fields are
     * all null when telephone or address is null.
     */
    override fun toDTO(): DealerDomainModel = DealerDomainModel(
        id,
        birdId,
        name,
        convertDayListToEntityList(this.renaultGlobalOpeningHours),
        convertDayListToEntityList(this.daciaGlobalOpeningHours),
        DomainTelephone(this.telephone?.type, this.telephone?.value),
        DomainAddress(
            this.address?.postOfficeBox,
            this.address?.streetAddress,
            this.address?.extendedAddress,
            this.address?.locality,
            this.address?.postalCode
        ),
        this.receiveLead
    )

    /**
     * Keeps list order and maps null or empty to an empty list, and ClosingTime and OpeningTime
     * are built even when every time field is null.
     */
    private fun convertDayListToEntityList(dayList: List<DayEntity>?): List<Day2> =
        if (dayList.isNullOrEmpty()) emptyList()
        else dayList.map { day ->
            Day2(
                day.name,
                Morning(
                    ClosingTime(day.morningClosingTimeHour, day.morningClosingTimeMin),
                    OpeningTime(day.morningOpeningTimeHour, day.morningOpeningTimeMin)
                ),
                Afternoon(
                    ClosingTime(day.afternoonClosingTimeHour, day.afternoonClosingTimeMin),
                    OpeningTime(day.afternoonOpeningTimeHour, day.afternoonOpeningTimeMin)
                )
            )
        }
}

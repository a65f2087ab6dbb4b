/*
 * Builds a DealerUiModel from a DealerDomainModel. Plain fields pass straight through, while the
 * nested address, telephone and opening-hour objects are rebuilt as UI types. A null address or
 * telephone stays null. Both opening-hour lists go through the same day converter, which turns a
 * null list into an empty one.
 */
package unnamed

class DealerMapper2 {

    fun fromDomain(dealer: DealerDomainModel): DealerUiModel {
        return DealerUiModel(
            dealer.id,
            dealer.birdId,
            dealer.name,
            dealer.address?.let {
                AddressUiModel(
                    it.postOfficeBox,
                    it.streetAddress,
                    it.extendedAddress,
                    it.locality,
                    it.postalCode
                )
            },
            convertDomainDayListToUiList(dealer.renaultGlobalOpeningHours),
            convertDomainDayListToUiList(dealer.daciaGlobalOpeningHours),
            dealer.telephone?.let { TelephoneUiModel(it.type, it.value) },
            dealer.receiveLead
        )
    }

    @Suppress("ComplexMethod")
    private fun convertDomainDayListToUiList(dayList: List<Day2>?): List<DayUiModel> {
        return if (dayList.isNullOrEmpty()) {
            emptyList()
        } else {
            arrayListOf<DayUiModel>().apply {
                // Inside this branch isNullOrEmpty has proven dayList non-null, so it can be
                // iterated directly.
                dayList.forEach { dayDomain ->
                    add(
                        DayUiModel(
                            dayDomain.numOfDay,
                            if (dayDomain.morning == null) {
                                null
                            } else {
                                // Closing time is passed before opening time, here and in the
                                // afternoon slot.
                                MorningTimeSlot(
                                    ClosingTimeUiModel(
                                        dayDomain.morning?.closingTime?.hour,
                                        dayDomain.morning?.closingTime?.minutes
                                    ),
                                    OpeningTimeUiModel(
                                        dayDomain.morning?.openingTime?.hour,
                                        dayDomain.morning?.openingTime?.minutes
                                    )
                                )
                            },
                            if (dayDomain.afternoon == null) {
                                null
                            } else {
                                AfternoonTimeSlot(
                                    ClosingTimeUiModel(
                                        dayDomain.afternoon?.closingTime?.hour,
                                        dayDomain.afternoon?.closingTime?.minutes
                                    ),
                                    OpeningTimeUiModel(
                                        dayDomain.afternoon?.openingTime?.hour,
                                        dayDomain.afternoon?.openingTime?.minutes
                                    )
                                )
                            }
                        )
                    )
                }
            }
        }
    }
}

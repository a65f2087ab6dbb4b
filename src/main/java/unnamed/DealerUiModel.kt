/*
 * Display model for a dealer: ids, name, address, phone, two daily opening-hours lists and a
 * receiveLead flag.
 */
package unnamed

data class DealerUiModel(
    val id: String,
    val birdId: String,
    val name: String? = "",
    val address: AddressUiModel? = null,
    val renaultGlobalOpeningHours: List<DayUiModel>? = emptyList(),
    val daciaGlobalOpeningHours: List<DayUiModel>? = emptyList(),
    val telephone: TelephoneUiModel? = null,
    val receiveLead: Boolean? = false
) {
    /**
     * Joins post office box, street and locality as "B S, L"; a null address or field is appended
     * as the text "null".
     */
    fun retrieveAddressFormatted(): String {
        return StringBuilder()
            .append(address?.postOfficeBox)
            .append(' ')
            .append(address?.streetAddress)
            .append(", ")
            .append(address?.locality)
            .toString()
    }
}

/*
 * Copies each field of a DealerFormUi into a new DealerForm in the same order, with no checks or
 * conversion; WriteToDealerViewModel calls it just before sending.
 */
package unnamed

class DealerFormUiMapper {
    fun toDealerForm(dealerFormUi: DealerFormUi): DealerForm {
        return DealerForm(
            dealerFormUi.birdId,
            dealerFormUi.leadCountry,
            dealerFormUi.civility,
            dealerFormUi.firstName,
            dealerFormUi.lastName,
            dealerFormUi.email,
            dealerFormUi.mobilePhone,
            dealerFormUi.message,
            dealerFormUi.vehicleBrand,
            dealerFormUi.vehicleVin
        )
    }
}

package unnamed

import com.pelderio.carrepo.models.dealers.write.ClientSchema
import com.pelderio.carrepo.models.dealers.write.DealerFormSchema
import com.pelderio.carrepo.models.dealers.write.DealerSchema
import com.pelderio.carrepo.models.dealers.write.LeadInfoSchema
import com.pelderio.carrepo.models.dealers.write.OwnedVehicleSchema
import java.util.Calendar
import java.util.Locale

class DealerFormMapper(val buildUtils: BuildVariantUtils) {

    /**
     * Builds the write payload for a dealer contact request from the user's form, adding fixed
     * lead metadata.
     */
    fun toDealerFormSchema(dealerForm: DealerForm): DealerFormSchema {
        // Language code comes from the build locale, upper-cased, e.g. "fr" becomes "FR".
        val language = buildUtils.getLocale().language.uppercase(Locale.getDefault())

        return DealerFormSchema(
            with(dealerForm) {
                ClientSchema(
                    message = message,
                    mail = email,
                    firstName = firstName,
                    language = language,
                    name = lastName,
                    phoneNumber = mobilePhone,
                    civility = civility ?: ""
                )
            },
            DealerSchema(dealerForm.birdId),
            with(dealerForm) {
                LeadInfoSchema(
                    reporter = "myr-app",
                    screenOrganization = "mobile",
                    appCountry = "France",
                    brand = "ONE-MYR",
                    countryId = "ONE",
                    meansOfContact = "INTERNET",
                    applicationLeadId =  ("R" + buildUtils.getBuildLanguage().toString() +
                            java.lang.Long.toString(DateUtils3.getTimestampNow(), 36)).uppercase(Locale.getDefault()),
                    leadDate =  formatToServerTime(Calendar.getInstance()),
                    brandsOfOdbColumn = "RENAULT",
                    applicationOdbCode = "General request",
                    adv = "APV"
                )
            },
            with(dealerForm) {
                OwnedVehicleSchema(
                    brand = vehicleBrand,
                    vin = vehicleVin
                )
            }
        )
    }

    companion object {

    }
}

/*
 * Maps the app's dealer contact form into the nested schema sent to the dealer back end: client
 * details, the target dealer's id, lead metadata and the owned vehicle. The injected
 * BuildVariantUtils supplies the client language and part of the lead submission id.
 */
package unnamed

import com.pelderio.carrepo.models.dealers.write.ClientSchema
import com.pelderio.carrepo.models.dealers.write.DealerFormSchema
import com.pelderio.carrepo.models.dealers.write.DealerSchema
import com.pelderio.carrepo.models.dealers.write.LeadInfoSchema
import com.pelderio.carrepo.models.dealers.write.OwnedVehicleSchema
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DealerFormMapper(val buildUtils: BuildVariantUtils) {

    fun toDealerFormSchema(dealerForm: DealerForm): DealerFormSchema {
        // The locale's language code is upper-cased using the device's default locale.
        val language = buildUtils.locale.language.uppercase(Locale.getDefault())

        return DealerFormSchema(
            with(dealerForm) {
                // A null civility becomes an empty title, and every other client field is copied
                // unchanged.
                ClientSchema(
                    clientRequestDescription = message,
                    email = email,
                    firstName = firstName,
                    language = language,
                    lastName = lastName,
                    mobilePhone = mobilePhone,
                    title = civility ?: ""
                )
            },
            DealerSchema(dealerForm.birdId),
            with(dealerForm) {
                // Apart from the lead country, submission id and timestamp, every lead field is a
                // fixed string.
                LeadInfoSchema(
                    leadProvider = "myr-app",
                    device = "mobile",
                    leadCountry = leadCountry,
                    leadSource = "ONE-MYR",
                    leadFormName = "ONE",
                    context = "INTERNET",
                    leadSubmissionId =  ("R" + buildUtils.buildLanguage +
                            java.lang.Long.toString(DateUtils3.getTimestampNow(), 36)).uppercase(Locale.getDefault()),
                    leadSubmissionTimestamp =  formatToServerTime(Calendar.getInstance()),
                    platformBrand = "RENAULT",
                    typeOfInterest = "General request",
                    subTypeOfInterest = "APV"
                )
            },
            with(dealerForm) {
                // Brand and VIN pass through unchanged, so they may be null or empty strings.
                OwnedVehicleSchema(
                    brand = vehicleBrand,
                    vin = vehicleVin
                )
            }
        )
    }

    /**
     * Locale.US keeps the formatted digits ASCII on any device, and the literal Z suffix matches
     * the UTC zone set on the formatter.
     */
    companion object {

        /** The lead's submission time as the leads back end takes it, in UTC. */
        fun formatToServerTime(calendar: Calendar): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(calendar.time)
    }
}

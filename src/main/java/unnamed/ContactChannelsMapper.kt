/*
 * Builds a ContactChannels holding up to four channels (email, SMS, phone, postal) from a
 * countries-values response. from rejects a null or empty response, createContactChannels routes
 * each value by its code, and provideContactChannel turns only active values into a channel tagged
 * with the caller's check state for it.
 */
package unnamed

import com.pelderio.personrepo.models.countriesvalues.CountriesValuesResponse
import com.pelderio.personrepo.models.countriesvalues.Values
import com.pelderio.personrepo.sharedmodels.ChannelCommunicationCheckState
import java.util.Locale

class ContactChannelsMapper {

    fun from(
        response: CountriesValuesResponse?,
        isEmailChecked: ChannelCommunicationCheckState = ChannelCommunicationCheckState.DEFAULT,
        isSmsChecked: ChannelCommunicationCheckState = ChannelCommunicationCheckState.DEFAULT,
        isPhoneChecked: ChannelCommunicationCheckState = ChannelCommunicationCheckState.DEFAULT,
        isPostChecked: ChannelCommunicationCheckState = ChannelCommunicationCheckState.DEFAULT
    ): ContactChannels? {
        // A null response or an empty values list gives null. A non-empty list whose codes match
        // none of the four channels still gives a ContactChannels with every channel null.
        return if (isCountriesValuesResponseValid(response)) {
            createContactChannels(
                response!!,
                isEmailChecked,
                isSmsChecked,
                isPhoneChecked,
                isPostChecked
            )
        } else {
            null
        }
    }

    private fun isCountriesValuesResponseValid(response: CountriesValuesResponse?): Boolean {
        return response != null && response.values.isNotEmpty()
    }

    private fun createContactChannels(
        response: CountriesValuesResponse,
        isEmailChecked: ChannelCommunicationCheckState,
        isSmsChecked: ChannelCommunicationCheckState,
        isPhoneChecked: ChannelCommunicationCheckState,
        isPostChecked: ChannelCommunicationCheckState
    ): ContactChannels {

        var email: ContactChannel? = null
        var sms: ContactChannel? = null
        var phone: ContactChannel? = null
        var postal: ContactChannel? = null

        response.values.forEach {
            // Codes are lowercased in Locale.ENGLISH, so matching ignores case and does not depend
            // on the device locale, and unknown codes are skipped. A repeated code lets the later
            // value win, even an inactive one that replaces an earlier channel with null. For
            // example, EMAIL (active), Sms (inactive) and fax give an email channel and a null
            // sms, and fax is ignored.
            when (it.valueCode.lowercase(Locale.ENGLISH)) {
                "email" -> email = provideContactChannel(
                    it,
                    isEmailChecked
                )
                "sms" -> sms = provideContactChannel(
                    it,
                    isSmsChecked
                )
                "phone" -> phone = provideContactChannel(
                    it,
                    isPhoneChecked
                )
                "postal_add" -> postal = provideContactChannel(
                    it,
                    isPostChecked
                )
            }
        }

        // The constructor takes email, postal, phone and sms in that order, which is not the order
        // of from's parameters.
        return ContactChannels(
            email,
            postal,
            phone,
            sms
        )
    }

    private fun provideContactChannel(
        it: Values,
        isChecked: ChannelCommunicationCheckState
    ): ContactChannel? {
        return if (it.isActiveStatus()) ContactChannel(
            true,
            it.displayValue,
            isChecked
        ) else
            null
    }
}

/*
 * Builds the nested purpose, consent and agreement request model in two ways.
 * `buildFromCommunicationPreference` groups flat preference records first by purpose type, then by
 * scope type. `buildMarketingAgreements` turns the active channels of a `ContactChannels` value
 * into agreements. It calls `getAgreement` for each channel and wraps the results in one fixed
 * MARKETING purpose with a single scope. `PurposeValue` is the contract that supplies each
 * agreement's value text.
 */
package com.pelderio.personrepo.sharedmodels.request

import com.pelderio.personrepo.models.CommunicationPreference
import unnamed.ContactChannel
import unnamed.ContactChannels
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Purpose(
    @SerializedName("purposeType")
    val purposeType: String,
    @SerializedName("consents")
    val consents: List<Consent>
) : Serializable {

    companion object {

        private const val serialVersionUID = 46178967639923653L

        @JvmStatic
        fun buildFromCommunicationPreference(communications: List<CommunicationPreference>): List<Purpose> {

            val purposeList = arrayListOf<Purpose>()

            // `distinctBy` keeps first occurrences, so output follows first-seen order. For
            // example, records (A,s1), (B,s1), (A,s2), (A,s1) give Purpose A with consents s1 (two
            // agreements) and s2, then Purpose B with s1. An empty input gives an empty list.
            communications.distinctBy { it.purposeType }.forEach { purposeEntry ->

                val purposeType = purposeEntry.purposeType
                val consents = arrayListOf<Consent>()

                // Only the preferences of the current purpose are grouped by scope
                val purposeEntries = communications.filter { it.purposeType == purposeType }

                purposeEntries
                    .distinctBy { it.scopeType }.forEach { consentEntry ->

                        val scopeType = consentEntry.scopeType
                        val agreements = arrayListOf<Agreement>()

                        // The agreement takes the label of the preference value, not the value
                        // object itself.
                        purposeEntries.filter { it.scopeType == scopeType }
                            .forEach { agreementEntry ->

                                agreements.add(
                                    Agreement(
                                        type = agreementEntry.type,
                                        value = agreementEntry.value.label,
                                        displayValue = agreementEntry.displayValue
                                    )
                                )
                            }

                        consents.add(Consent(scopeType, agreements))
                    }
                purposeList.add(Purpose(purposeType, consents))
            }
            return purposeList
        }

        @JvmStatic
        fun buildMarketingAgreements(contactChannels: ContactChannels?): Purpose {

            val agreements = arrayListOf<Agreement>()

            // A null `contactChannels` still returns a MARKETING purpose, with an empty agreement
            // list. Otherwise agreements are added in the order EMAIL, POSTAL_ADD, PHONE, SMS,
            // skipping any channel `getAgreement` drops.
            contactChannels?.let { channels ->

                //EMAIL
                getAgreement("EMAIL", channels.email)?.let { emailAgreement ->
                    agreements.add(emailAgreement)
                }

                //POSTAL_ADD
                getAgreement("POSTAL_ADD", channels.postal)?.let { postalAgreement ->
                    agreements.add(postalAgreement)
                }

                //PHONE
                getAgreement("PHONE", channels.phone)?.let { phoneAgreement ->
                    agreements.add(phoneAgreement)
                }

                //SMS
                getAgreement("SMS", channels.sms)?.let { smsAgreement ->
                    agreements.add(smsAgreement)
                }
            }

            return buildMarketingRenault(agreements)
        }

        @JvmStatic
        private fun buildMarketingRenault(agreements: List<Agreement>): Purpose {
            // The purpose always holds exactly one consent, which carries every agreement passed
            // in.
            return Purpose(
                purposeType = "MARKETING",
                consents = arrayListOf<Consent>().apply {
                    add(
                        Consent(
                            scopeType = "RENAULTGROUP",
                            agreements = agreements
                        )
                    )
                }
            )
        }

        @JvmStatic
        private fun getAgreement(type: String, contactChannel: ContactChannel?): Agreement? {
            // Returns null when the channel is null, inactive or has no check state. Otherwise it
            // builds an agreement from the state's `toPurposeValue` text. The display value is
            // always empty here, unlike the preference path.
            return contactChannel?.takeIf { it.isActive }?.channelCommunicationCheckState?.toPurposeValue()
                ?.let { value ->
                    Agreement(type = type, value = value, displayValue = "")
                }
        }
    }

    /**
     * Implemented by ChannelCommunicationCheckState to give each state its agreement value text.
     */
    interface PurposeValue {
        fun toPurposeValue(): String
    }
}

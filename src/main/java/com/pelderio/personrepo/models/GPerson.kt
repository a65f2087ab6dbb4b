/*
 * GPerson is a Gson-mapped person record with nested addresses, phones, emails and accounts,
 * serializable through Java serialization. Its computed properties flatten this nesting into
 * single values: the first address, the first phone of each type, and the first matching account.
 * toBoundView copies the flattened values into a new BoundPerson. fromBoundView writes them back
 * into this same instance through the same setters, so the address and phone rules below decide
 * what survives a round trip.
 */
package com.pelderio.personrepo.models

import java.io.Serializable
import java.util.Date
import unnamed.BoundPerson
import com.google.gson.annotations.SerializedName

/**
 * Carcass pour une personne BDP
 */
data class GPerson(
    /** identifiant */
    @SerializedName("personId")
    var personId: String = "",
    /** savoir si (M) or (Mme) */
    @SerializedName("civility")
    var civility: String? = null,
    /** prenom */
    @SerializedName("firstName")
    var firstName: String? = null,
    /** nom de famille */
    @SerializedName("lastName")
    var lastName: String? = null,
    /** nom de jeune fille */
    @SerializedName("lastName2")
    var lastName2: String? = null,
    /** date de naissance */
    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null,
    /** date de creation */
    @SerializedName("creationDate")
    var creationDate: String? = null,
    /** date de modification */
    @SerializedName("modificationDate")
    var modificationDate: String? = null,
    @SerializedName("idp")
    var idp: GIdp? = null,
    @SerializedName("addresses")
    var addresses: List<GAddress>? = null,
    @SerializedName("emails")
    var emails: List<GEmail>? = null,
    @SerializedName("phones")
    var phones: List<GPhone>? = null,
    @SerializedName("updateDate")
    var updateDate: Date = Date(),
    @SerializedName("communicationAgreements")
    var communicationAgreements: List<Any>? = null,
    @SerializedName("accounts")
    var accounts: List<GAccount>? = null
) : Serializable {
    companion object {
        /**
         * Changing this value stops earlier serialized instances from being read back.
         */
        private const val serialVersionUID = 598091719279787711
    }

    /**
     * Picks the first BRADEZA account whatever its status; activeAccountId ignores type, and
     * validActiveAccountId needs both, so the three may name different accounts.
     */
    val accountId: String? get() = accounts?.firstOrNull{ it.accountType == "BRADEZA" }?.accountId

    val activeAccountId: String? get() = accounts?.firstOrNull { it.accountStatus == "ACTIVE" }?.accountId

    val validActiveAccountId: String? get() = accounts?.firstOrNull { it.accountType == "BRADEZA" && it.accountStatus == "ACTIVE" }?.accountId

    /**
     * The address accessors read and write only the first address, in place. When addresses is
     * null or empty, setting a value does nothing and no address is created, so the getter still
     * returns null.
     */
    var homeAddress: String?
        get() = addresses?.firstOrNull()?.addressLine1
        set(value) {
            addresses?.firstOrNull()?.addressLine1 = value
        }
    var city: String?
        get() = addresses?.firstOrNull()?.city
        set(value) {
            addresses?.firstOrNull()?.city = value
        }
    var zip: String?
        get() = addresses?.firstOrNull()?.postalCode
        set(value) {
            addresses?.firstOrNull()?.postalCode = value
        }
    var region: String?
        get() = addresses?.firstOrNull()?.region
        set(value) {
            addresses?.firstOrNull()?.region = value
        }
    /**
     * Picks the first phone typed LAND; the setter delegates to setPhone.
     */
    var phone: String?
        get() = phones?.firstOrNull { it.phoneType == "LAND" }?.phoneValue
        set(value) = setPhone("LAND", value)
    var mobilePhone: String?
        get() = phones?.firstOrNull { it.phoneType == "MOBILE" }?.phoneValue
        set(value) = setPhone("MOBILE", value)

    /**
     * Edits the phones list in place, creating it first when phones is null.
     */
    private fun setPhone(phoneType: String, value: String?){
        if (phones == null) {
            phones = mutableListOf()
        }
        val list = phones as MutableList<GPhone>
        // A null or empty value removes only the first phone of that type. With two LAND phones,
        // setting phone to "" leaves the second one, and the getter then returns its number
        // instead of null.
        if (value == null || value.isEmpty()) {
            // retire seulement le premier telephone de ce type
            list.firstOrNull { it.phoneType == phoneType }?.let { list.remove(it) }
        } else {
            val phone = list.firstOrNull { it.phoneType == phoneType }
            if (phone != null) {
                // Updating in place keeps that phone's areaCode and dates.
                phone.phoneValue = value
            } else {
                // A new entry gets only its type and value; areaCode and both dates stay null.
                list.add(GPhone(phoneType = phoneType, phoneValue = value))
            }
        }
    }

    /**
     * Only these ten flattened fields are copied; lastName2, emails, accounts and the rest are
     * not.
     */
    fun toBoundView(): BoundPerson {
        return BoundPerson().also{
            it.civility = civility
            it.firstName = firstName
            it.lastName = lastName
            it.dateOfBirth = dateOfBirth
            it.homeAddress = homeAddress
            it.zip = zip
            it.city = city
            it.region = region
            it.phone = phone
            it.mobilePhone = mobilePhone
        }
    }

    /**
     * Changes this instance and returns it. Fields that BoundPerson does not carry keep their
     * current values.
     */
    fun fromBoundView(boundView: BoundPerson): GPerson {
        civility = boundView.civility
        firstName = boundView.firstName
        lastName = boundView.lastName
        dateOfBirth = boundView.dateOfBirth
        homeAddress = boundView.homeAddress
        zip = boundView.zip
        city = boundView.city
        region = boundView.region
        // Both the land phone and the mobile phone are copied back from the bound view.
        phone = boundView.phone
        mobilePhone = boundView.mobilePhone
        return this
    }

}

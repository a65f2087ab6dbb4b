/*
 * Holds form values, where null means not edited, and turns them into changes against a GPerson.
 * The scalar fields come first, then the first address, then the phones, each compared with the
 * person's current value.
 */
package unnamed

import androidx.databinding.BaseObservable
import com.pelderio.personrepo.models.GAddress
import com.pelderio.personrepo.models.GPerson
import com.pelderio.personrepo.models.GPhone

/**
 * The person's fields as the profile forms edit them (GPerson.toBoundView / fromBoundView).
 */
class BoundPerson : BaseObservable() {
    var civility: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var dateOfBirth: String? = null
    var homeAddress: String? = null
    var zip: String? = null
    var city: String? = null
    var region: String? = null
    var phone: String? = null
    var mobilePhone: String? = null

    /**
     * The PATCH body that brings [person] to these values: one entry per changed property, the
     * address and phones sent as whole lists. [person] itself is left unchanged.
     */
    fun toPatchPayload(person: GPerson): List<KeyValue<Any>> {
        val payload = mutableListOf<KeyValue<Any>>()
        // A null new value is never sent, so a field cannot be cleared to null, but an empty
        // string that differs from the old value is sent. For example, firstName "Ann" over "Anne"
        // adds ("firstName", "Ann").
        fun put(key: String, old: Any?, new: Any?) {
            if (new != null && new != old) payload.add(KeyValue(key, new))
        }
        put("civility", person.civility, civility)
        put("firstName", person.firstName, firstName)
        put("lastName", person.lastName, lastName)
        put("dateOfBirth", person.dateOfBirth, dateOfBirth)

        val oldAddress = person.addresses?.firstOrNull()
        val newAddress = (oldAddress?.copy() ?: GAddress()).apply {
            homeAddress?.let { addressLine1 = it }
            zip?.let { postalCode = it }
            // The label is needed because inside apply a bare city or region would read the
            // address's own property.
            this@BoundPerson.city?.let { city = it }
            this@BoundPerson.region?.let { region = it }
        }
        // With no current address, the new one is compared with an empty GAddress, so a person
        // without addresses and four null fields yields no entry. Any other addresses follow the
        // edited first one.
        if (newAddress != (oldAddress ?: GAddress())) {
            put("addresses", person.addresses, listOf(newAddress) + person.addresses.orEmpty().drop(1))
        }

        val phones = person.phones.orEmpty().map { it.copy() }.toMutableList()
        setPhone(phones, "LAND", phone)
        setPhone(phones, "MOBILE", mobilePhone)
        put("phones", person.phones.orEmpty(), phones)
        return payload
    }

    private fun setPhone(phones: MutableList<GPhone>, type: String, value: String?) {
        if (value == null) return
        val current = phones.firstOrNull { it.phoneType == type }
        when {
            // An empty value removes the first phone of that type. Only the first match of a type
            // is ever updated or removed.
            value.isEmpty() -> current?.let { phones.remove(it) }
            current != null -> current.phoneValue = value
            else -> phones.add(GPhone(phoneType = type, phoneValue = value))
        }
    }
}

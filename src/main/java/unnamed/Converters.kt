/*
 * Converts list fields to and from JSON strings with Gson, and consent values to and from plain
 * strings, so each can be stored as one string value. Every from function returns null for null
 * input before touching Gson.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelderio.personrepo.models.CommunicationPreference
import com.pelderio.personrepo.models.GAccount
import com.pelderio.personrepo.models.GAddress
import com.pelderio.personrepo.models.GEmail
import com.pelderio.personrepo.models.GPhone

internal class Converters {
    fun fromAddresses(value: String?): List<GAddress>? {
        if (value == null) {
            return null
        }
        // The reified extension below builds a TypeToken for List<GAddress>, so Gson creates
        // GAddress elements rather than generic maps.
        return Gson().fromJson<List<GAddress>>(value)
    }

    fun addressesToString(addresses: List<GAddress>?): String {
        // Gson writes a null list as the text null, which fromAddresses later reads back as null.
        return Gson().toJson(addresses)
    }

    fun fromEmails(value: String?): List<GEmail>? {
        if (value == null) {
            return null
        }
        return Gson().fromJson<List<GEmail>>(value)
    }

    fun emailsToString(emails: List<GEmail>?): String {
        return Gson().toJson(emails)
    }

    fun fromPhones(value: String?): List<GPhone>? {
        if (value == null) {
            return null
        }
        return Gson().fromJson<List<GPhone>>(value)
    }

    fun phonesToString(phones: List<GPhone>?): String {
        return Gson().toJson(phones)
    }

    fun fromCommunications(value: String?): List<Any>? {
        if (value == null) {
            return null
        }
        // Because the element type is Any, Gson rebuilds JSON objects as generic maps and numbers
        // as doubles, not as model instances.
        return Gson().fromJson<List<Any>>(value)
    }

    fun communicationsToString(communications: List<Any>?): String {
        return Gson().toJson(communications)
    }

    fun fromAccounts(value: String?): List<GAccount>? {
        if (value == null) {
            return null
        }
        return Gson().fromJson<List<GAccount>>(value)
    }

    fun acccountsToString(accounts: List<GAccount>?): String {
        return Gson().toJson(accounts)
    }



    /**
     * The consent is stored by its toString form and read back through Consent.fromString, and a
     * null value stays null both ways.
     */
    fun consentToString(consent: CommunicationPreference.Consent?): String? {
        return consent?.toString()
    }

    fun stringToConsent(string: String?): CommunicationPreference.Consent? {
        if (string == null) return null
        return CommunicationPreference.Consent.fromString(string)
    }

    /**
     * The anonymous TypeToken subclass records the reified T, so the full generic list type
     * survives erasure.
     */
    inline fun <reified T> Gson.fromJson(json: String): T =
        fromJson<T>(json, object : TypeToken<T>() {}.type)
}

/*
 * Picks a regular expression from a shared, mutable configuration by field-type name and tests the
 * whole value against it. Results change once the configuration is set, and the pattern is
 * compiled again on every call.
 */
package unnamed

import com.bradeza.configurator.central.model.configuration.Konfig

/**
 * Checks a form field's value against the pattern that the loaded configuration gives for its
 * field type (the splash stores the configuration here once it is loaded).
 */
object PasswordValidator {

    @JvmField
    var konfig: Konfig? = null

    /**
     * A field type without a pattern in the configuration, an empty pattern, or no configuration
     * yet accepts any value.
     */
    @JvmStatic
    fun isValid(fieldType: String, value: String): Boolean {
        val regex = konfig?.regex ?: return true
        // firstname and lastname share the name pattern, and national_id, address and county
        // always pass. Any other type string throws rather than passing.
        val pattern = when (fieldType) {
            "firstname", "lastname" -> regex.name
            "email" -> regex.email
            "password" -> regex.password
            "mobile_phone" -> regex.mobilePhone
            "vin" -> regex.vin
            "registration_number" -> regex.registrationNumber
            "postal_code" -> regex.postalCode
            "city" -> regex.city
            "national_id", "address", "county" -> ""
            else -> throw IllegalArgumentException("FormValidator.isValid method must implement one of FieldType.")
        }
        // matches needs the whole value to fit: with the pattern [0-9]{5}, "75001" passes and
        // "75001x" fails.
        return pattern.isEmpty() || Regex(pattern).matches(value)
    }
}

/*
 * Stand-in for IntlPhoneLayout of the intlphonewidget library (com.boloorian.android.intlphonewidget),
 * which no registry serves: a phone number field with a country selector. Only the members the app
 * calls: inputLayout, number, setPrefix, isValid and selectedCountry (name = the region code the
 * app sends as the person's country, prefix = its calling code). Numbers are checked for the
 * selected country with libphonenumber, which the library validated with too.
 */
package com.boloorian.android.intlphonewidget

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Builds a horizontal row of a Spinner and a TextInputLayout holding a phone-type EditText. The
 * Spinner lists every libphonenumber region, sorted by code and preselected to the default
 * locale's country or else the first. Picking an item or calling setPrefix updates
 * selectedCountry, and isValid parses the typed number against that country.
 */
class IntlPhoneLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** A country of the selector. */
    class Country(val name: String?, val prefix: Int) {
        override fun toString(): String = "${Locale("", name.orEmpty()).displayCountry} (+$prefix)"
    }

    private val util = PhoneNumberUtil.getInstance()
    private val countries = util.supportedRegions.sorted().map { Country(it, util.getCountryCodeForRegion(it)) }
    private val selector = Spinner(context)
    private val editText: TextInputEditText

    val inputLayout: TextInputLayout = TextInputLayout(context)

    var selectedCountry: Country = countries.firstOrNull { it.name == Locale.getDefault().country } ?: countries.first()
        private set

    /** The number as typed, or null while the field is blank. */
    var number: String?
        get() = editText.text?.toString()?.takeIf { it.isNotBlank() }
        set(value) = editText.setText(value)

    /** Whether the number is a valid one for the selected country. */
    val isValid: Boolean
        get() = number?.let {
            try {
                util.isValidNumber(util.parse(it, selectedCountry.name))
            } catch (e: NumberParseException) {
                false
            }
        } ?: false

    init {
        orientation = HORIZONTAL
        selector.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, countries)
        selector.setSelection(countries.indexOf(selectedCountry))
        selector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                selectedCountry = countries[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        editText = TextInputEditText(inputLayout.context)
        editText.inputType = android.text.InputType.TYPE_CLASS_PHONE
        inputLayout.addView(editText)
        addView(selector, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(inputLayout, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Selects the first country with this calling code. */
    fun setPrefix(prefix: Int) {
        countries.indexOfFirst { it.prefix == prefix }.takeIf { it >= 0 }?.let {
            selectedCountry = countries[it]
            selector.setSelection(it)
        }
    }
}

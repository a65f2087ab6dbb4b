/*
 * Enables the given button only while the typed card name, trimmed of surrounding whitespace,
 * passes CardNameValidator, rechecking on every text change.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

class CardNameTextWatcher(private val button: Button) : TextWatcher {

    private val validator = CardNameValidator()

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        button.isEnabled = validator.isCardNameValidate(s?.trim())
    }
}

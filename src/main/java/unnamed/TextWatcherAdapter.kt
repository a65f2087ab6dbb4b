package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Passes the text of an edit field to a listener each time it changes, as one string.
 */
class TextWatcherAdapter(private val view: EditText, private val listener: TextWatcherListener) : TextWatcher {

    interface TextWatcherListener {
        fun onTextChanged(s: String)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (view.text === s) {
            listener.onTextChanged(s.toString())
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}

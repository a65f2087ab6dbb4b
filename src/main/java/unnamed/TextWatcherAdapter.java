/*
 * Turns TextWatcher's three callbacks into one listener call per change. The call carries the edit
 * text's whole current text, not the changed slice.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Passes each change of an edit text's text on to a listener, as the field's new text.
 */
public class TextWatcherAdapter implements TextWatcher {

    public interface TextWatcherListener {
        void onTextChanged(String text);
    }

    private final EditText view;
    private final TextWatcherListener listener;

    public TextWatcherAdapter(EditText view, TextWatcherListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // toString hands the listener a String, not the mutable Editable the view keeps changing.
        listener.onTextChanged(view.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

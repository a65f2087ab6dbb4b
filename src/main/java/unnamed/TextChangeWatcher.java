package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Simple wrapper for catching text changes.
 */
public final class TextChangeWatcher implements TextWatcher {
  /**
   * Forwards the full current text to the listener on each change.
   */
  private final TextChangeListener listener;
  private final EditText editText;

  public TextChangeWatcher(EditText editText, TextChangeListener listener) {
    this.editText = editText;
    this.listener = listener;
  }

  @Override
  public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    // Nothing to do here.
  }

  @Override
  public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    // Fires during the edit, before afterTextChanged, with the whole text rather than the changed
    // range.
    listener.onChanged(s.toString());
  }

  @Override
  public void afterTextChanged(final Editable s) {
    // Nothing to do here.
  }

  public interface TextChangeListener {
    /**
     * Called with the current text on every change.
     */
    void onChanged(String s);
  }
}

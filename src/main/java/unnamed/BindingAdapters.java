/*
 * Static adapters called by generated bindings. setText writes model text into a view only when it
 * differs. setTextWatcher keeps at most one listener per view that tells the binding to read the
 * text back, and the other adapters pass values straight to the view. setText's skipping keeps the
 * two directions from feeding each other.
 */
package unnamed;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's binding adapters, called by the generated bindings: text in both directions, icons and
 * visibility.
 */
public final class BindingAdapters {

    /** The watcher each view got from setTextWatcher, so a rebind replaces it instead of adding. */
    private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    private BindingAdapters() {
    }

    /**
     * Sets the text only when it differs from the shown one, so a two-way bound field neither
     * loops nor loses its cursor.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // The same object, or null against empty shown text, counts as unchanged, so binding null
        // into an empty field does nothing.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spanned text is compared with equals, so a change of spans alone is still applied. Other
        // text is compared char by char, so a String "abc" over a shown Editable "abc" is skipped
        // although the two objects are not equal.
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static String getText(TextView view) {
        return getTextString(view);
    }

    /** Tells the binding each time the user changes the text, so it writes it back to its model. */
    public static void setTextWatcher(TextView view, final InverseBindingListener textAttrChanged) {
        TextWatcher newWatcher = null;
        if (textAttrChanged != null) {
            newWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This fires on every change, including setText from code. That is why setText
                    // skips text that is already shown.
                    textAttrChanged.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }
        // One map call returns the previous watcher: remove when the listener is null, put
        // otherwise. The old watcher is then detached, so rebinding does not stack watchers.
        TextWatcher oldWatcher = newWatcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, newWatcher);
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        if (newWatcher != null) {
            view.addTextChangedListener(newWatcher);
        }
    }

    public static void setTextListener(TextView view, InverseBindingListener textAttrChanged) {
        setTextWatcher(view, textAttrChanged);
    }

    public static void setIcon(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}

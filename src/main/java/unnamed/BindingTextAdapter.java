/*
 * Delegates to BindingAdapters.setText, so both adapters skip unchanged text in the same way.
 */
package unnamed;

import android.widget.TextView;

/**
 * Text adapter of the static maintenance, offer details and battery inhibitor bindings; the same
 * adapter as BindingAdapters.setText.
 */
public final class BindingTextAdapter {

    private BindingTextAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        BindingAdapters.setText(view, text);
    }
}

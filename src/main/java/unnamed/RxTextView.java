/*
 * Creates a text-change observable for a TextView, rejecting a null view up front.
 */
package unnamed;

import android.widget.TextView;

public final class RxTextView {

    public static InitialValueObservable<CharSequence> textChanges(TextView view) {
        Preconditions3.checkNotNull(view, "view == null");
        return new TextViewTextChanges(view);
    }
}

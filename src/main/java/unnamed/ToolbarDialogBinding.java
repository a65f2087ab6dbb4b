/*
 * Abstract data-binding base for the close-button toolbar. It only forwards its constructor
 * arguments, and the concrete binding class holds the binding logic.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog toolbar with its close button (toolbar_dialog_fragment_with_close_button),
 * included by the pager dialogs and the vehicle image screen. It has no variables.
 */
public abstract class ToolbarDialogBinding extends ViewDataBinding {

    protected ToolbarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Holds the dialog's views found by mapBindings and redraws the progress and button from one
 * boolean whenever the binding is marked dirty. setAvailable or invalidateAll set a dirty bit and
 * request a rebind; executeBindings then clears the bits and applies the boolean, and
 * hasPendingBindings reports whether any bit is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;

/**
 * Binding of the updated-terms dialog (fragment_dialog_cgu_update): its title, text, terms link,
 * error text and validate button, and one variable, available, which is true while the acceptance
 * is being sent: the progress shows and the button can't be pressed again.
 */
public class FragmentDialogCguUpdateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that carry ids but no binding expression, mapped to slots 7 and 8 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview_icon, 7);
        sViewsWithIds.put(R.id.textview_error, 8);
    }

    public final TextView textviewTitle;
    public final TextView textviewSubtitle;
    public final CheckBox textviewCgu;
    public final MyrRoundedButton buttonValidate;
    public final ProgressBar progress;
    public final ImageView imageviewIcon;
    public final TextView textviewError;

    private boolean mAvailable;

    public FragmentDialogCguUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array: the root at slot 0 through the id-only views at
        // slots 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentDialogCguUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textviewTitle = (TextView) bindings[1];
        this.textviewSubtitle = (TextView) bindings[2];
        this.textviewCgu = (CheckBox) bindings[3];
        this.buttonValidate = (MyrRoundedButton) bindings[5];
        this.progress = (ProgressBar) bindings[6];
        this.imageviewIcon = (ImageView) bindings[7];
        this.textviewError = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags of the expression views; slots 7 and 8 are found by id and carry
        // none.
        for (int i = 1; i <= 6; i++) {
            if (bindings[i] != null) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        // Starts with a full rebind so the progress and button match mAvailable, false at first:
        // progress gone, button enabled.
        invalidateAll();
    }

    public void setAvailable(boolean available) {
        mAvailable = available;
        synchronized (this) {
            // Bit 0x1 marks the available variable dirty; the OR keeps any other pending bit.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which still makes hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so no variable can be set by id; available is set only through
        // setAvailable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Applies mAvailable whatever bits were set; for example, setAvailable(true) shows the
        // progress and disables the button, and false hides it and re-enables the button.
        progress.setVisibility(mAvailable ? View.VISIBLE : View.GONE);
        buttonValidate.setEnabled(!mAvailable);
    }

    /**
     * Set to all ones before the constructor body runs, so the binding counts as pending until its
     * first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for a layout with one image and one text view under a constraint layout root.
 * It extends another binding class, to whose constructor it hands the image and text views. It
 * keeps the root itself in a private field, and its dirty-flag handling only records whether a
 * rebind is pending.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class ImageTextBinding extends FragmentHvacInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the image and text ids map to slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageview, 1);
        sViewsWithIds.put(R.id.textview, 2);
    }
    /**
     * The root is kept here because the superclass constructor takes only the image and text
     * views.
     */
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 3 holds the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the image view and slot 2 to the text view. A layout whose ids hold
        // other view types fails here with a ClassCastException.
        super(bindingComponent, root, ((ImageView) bindings[1])
                , ((TextView) bindings[2]));
        // Must be assigned before the next line, which reads it to clear the root's tag.
        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int objectFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

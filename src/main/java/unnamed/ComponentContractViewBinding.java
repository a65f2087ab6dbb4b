/*
 * Toggles a contract card between a collapsed look and a list. When listVisible is true the list
 * is shown and the icon and title are hidden; when it is false, the reverse holds. The binding
 * spans several root views: setListVisible sets bit 1, bit 2 is the full refresh, and
 * executeBindings applies visibility whenever either bit is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public final class ComponentContractViewBinding extends ComponentContractBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    /**
     * Takes an array of root views, so mapBindings searches all of them for the four tagged views.
     */
    public ComponentContractViewBinding(@NonNull DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ComponentContractViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] serves as the base root. The slots are 0 subtitle, 1 list, 2 icon and 3 title.
        super(bindingComponent, root[0], (ImageView) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3], (TextView) bindings[0]);
        this.icon.setTag(null);
        this.list.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // Every root in the array is tagged with this binding, not just the first.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the first pass even though listVisible defaults to false.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 106 is the only variable; any other id returns false.
        if (106 == variableId) {
            setListVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListVisible(boolean listVisible) {
        this.listVisible = listVisible;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean listVisible = this.listVisible;
        int iconAndroidVisibilityVISIBLEGONEIconAndroidVisibilityVISIBLEVISIBLEGONE = 0;
        int listAndroidVisibilityVISIBLEGONEListAndroidVisibilityVISIBLEGONE = 0;

        if ((dirtyFlags & 3L) != 0) {

            if ((dirtyFlags & 3L) != 0) {
                if (listVisible) {
                    // Bits 8 and 32, or 4 and 16, record the branch taken for each of the two
                    // visibility expressions.
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

            // read listVisible ? View.VISIBLE : View.GONE
            listAndroidVisibilityVISIBLEGONEListAndroidVisibilityVISIBLEGONE = listVisible ? View.VISIBLE : View.GONE;

            // read listVisible ? View.GONE : View.VISIBLE
            iconAndroidVisibilityVISIBLEGONEIconAndroidVisibilityVISIBLEVISIBLEGONE = listVisible ? View.GONE : View.VISIBLE;

        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {
            this.icon.setVisibility(iconAndroidVisibilityVISIBLEGONEIconAndroidVisibilityVISIBLEVISIBLEGONE);
            this.list.setVisibility(listAndroidVisibilityVISIBLEGONEListAndroidVisibilityVISIBLEGONE);
            // The title reuses the icon's value, so the two appear and disappear together. The
            // subtitle's visibility is left as the layout sets it.
            this.title.setVisibility(iconAndroidVisibilityVISIBLEGONEIconAndroidVisibilityVISIBLEVISIBLEGONE);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes are ignored.
        return false;
    }

}

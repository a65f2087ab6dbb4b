/*
 * Maps a status row's views into their base-class fields and accepts four variables by id, storing
 * each in a field. setVariable only stores the value: it sets no dirty bit and requests no rebind.
 * executeBindings just clears the flags without writing to any view. There are no observed fields,
 * so onFieldChange always returns false.
 */
package unnamed;

import android.view.View;

import com.accenture.myrenault.R;

public final class StatusItemBinding2 extends unnamed.StatusItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every non-root slot, 1 to 7, is found by view id. Only slot 0, the root layout, is a tagged
     * view, which is why it alone has its tag cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline2, 1);
        sViewsWithIds.put(com.pelderio.help.R.id.iv_status_icon, 2);
        sViewsWithIds.put(R.id.iv_red_dot, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_additional_status, 5);
        sViewsWithIds.put(R.id.tv_status_value, 6);
        sViewsWithIds.put(R.id.iv_status_action, 7);
    }

    /**
     * Starts at all ones, so the binding reports pending work until the first pass. invalidateAll
     * then sets only 0x10.
     */
    private long mDirtyFlags = -1L;

    public StatusItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StatusItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.statusLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 88 and 87 take drawables for leftIcon and rightIcon, and 91 and 80 take strings for
        // primaryText and secondaryText. A value of another type fails the cast with a
        // ClassCastException, and unknown ids return false.
        if (88 == variableId) {
            this.leftIcon = (android.graphics.drawable.Drawable) variable;
        }
        else if (91 == variableId) {
            this.primaryText = (java.lang.String) variable;
        }
        else if (87 == variableId) {
            this.rightIcon = (android.graphics.drawable.Drawable) variable;
        }
        else if (80 == variableId) {
            this.secondaryText = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the pager fragment. It declares the same included toolbar as the dialog
 * variant but maps the other views to different slots. It forwards invalidation, pending checks,
 * execution and lifecycle owner to the toolbar binding. Toolbar change callbacks set dirty bit 1,
 * and variable id 82 is routed to setViewModel.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;
import com.pelderio.myrui.viewpager.ViewPagerPageIndicator;

public final class PagerFragmentBindingImpl extends PagerFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 6 gives the number of binding slots and must equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar layout is included under the root in slot 0, and its binding goes in slot 1.
        sIncludes.setIncludes(0
                , new String[]{"toolbar_dialog_fragment_with_close_button"}
                , new int[]{1}
                , new int[]{R.layout.toolbar_dialog_fragment_with_close_button});
        // The ids fill slots 2 to 5: button 2, pager 3, indicator 4 and separator 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363748, 2);
        sViewsWithIds.put(com.instabug.all.R.id.pager, 3);
        sViewsWithIds.put(2131363204, 4);
        sViewsWithIds.put(R.id.vHorizontalLine, 5);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Bit 4 marks a full invalidation and bit 1 a toolbar change. Any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public PagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in superclass parameter order: toolbar 1, pager 3, indicator 4,
        // button 2, separator 5. The order differs from the dialog variant, so the two cannot
        // share slot numbers.
        super(bindingComponent, root, ((ToolbarDialogBinding) bindings[1])
                , ((ViewPager) bindings[3])
                , ((ViewPagerPageIndicator) bindings[4])
                , ((MyrRoundedButton) bindings[2])
                , ((View) bindings[5]));
        // The root constraint layout from slot 0 is kept privately, because the superclass does
        // not store it.
        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 4, which is distinct from the toolbar bit 1, so a toolbar change ORs into
            // it without losing the invalidation.
            mDirtyFlags = 4L;
        }
        // The included toolbar is invalidated as well, so it is rebuilt on the same pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The result is true if either this binding or the toolbar has pending work.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // After clearing its own flags, this binding runs the toolbar's pending bindings. This is
        // the only view work done here.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public void setViewModel(EngineStartViewModel viewModel) {
        // Assignment only: no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner, keeping both bindings in step with it.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar. Other ids do not belong to this binding and return false.
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar(fieldId);
            }
        }
        return false;
    }

    private boolean onChangeToolbar(int fieldId) {
        // Field id 0, the catch-all id for a whole-object change, sets dirty bit 1 and returns
        // true. Other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts as true and only the default branch sets it to false. For example,
        // setVariable(82, model) returns true and any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            // binding variable id of the view model
            case 82: {
                // A non-null value of another type throws a ClassCastException. Null is accepted
                // and stored.
                setViewModel(((EngineStartViewModel) variable));
            }
            break;
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }
}

/*
 * Binding for a layout with a progress bar and a web view, extending
 * CardRegistrationFragmentBinding, that ties the progress bar's visibility to the isWebLoaded
 * variable. setVariable stores the value, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2; executeBindings takes and clears the bits under the lock and, if either is set,
 * shows the progress bar when isWebLoaded is true and hides it with GONE otherwise.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelderio.paymentcard.R;

public final class WebViewBindingImpl extends CardRegistrationFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the web view is found by id, at slot 2; slot 0 is the root and slot 1 is the
        // progress bar, whose tag is cleared below.
        sViewsWithIds.put(R.id.webview, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    // umbrella dirty flag
    private long mDirtyFlags = -1L;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root, the progress bar and the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[1]
, (WebView) bindings[2]
);
        // The progress bar's tag is cleared once it has been captured, as is the root's next.
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.isWebLoaded == variableId) {
            // The base class field is written directly here, with no setter.
            this.isWebLoaded = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.isWebLoaded);
            super.requestRebind();
        }
        else {
            // Any other id returns false, telling the caller the variable is unknown to this
            // layout.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a later setVariable marks a new bit and triggers
        // its own pass.
        boolean isWebLoaded = this.isWebLoaded;
        int isWebLoadedProgressBarVisibleGoneBooleanViewVISIBLEViewGONE = 0;

        // 0x3 covers the variable bit 0x1 and the invalidate bit 0x2: for example,
        // setVariable(BR.isWebLoaded, true) leaves 0x1, 0x1 & 0x3 is nonzero, and the bar becomes
        // VISIBLE; with false it becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if(dirtyFlags != 0) {
                    if(isWebLoaded) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                        // read isWebLoaded ? View.VISIBLE : View.GONE
                        isWebLoadedProgressBarVisibleGoneBooleanViewVISIBLEViewGONE = ((isWebLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(isWebLoadedProgressBarVisibleGoneBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): isWebLoaded
        flag 1 (0x2L): null
        flag 2 (0x4L): isWebLoaded ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isWebLoaded ? View.VISIBLE : View.GONE
    flag mapping end*/
}

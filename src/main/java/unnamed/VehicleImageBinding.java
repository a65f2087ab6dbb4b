/*
 * Loads a vehicle image from a URL into an image view with Glide and hosts a nested toolbar
 * binding for an included layout. setImageUrl stores the URL, sets bit 0x2 and requests a rebind.
 * executeBindings clears any earlier Glide request on the view, starts a new load with a
 * placeholder, then runs the toolbar binding's pending work. Bit 0x1 marks a change reported by
 * the toolbar, 0x2 a new URL and 0x4 a full invalidation, and only 0x2 or 0x4 restart the image
 * load.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class VehicleImageBinding extends VehicleImageBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root in slot 0 contains the included toolbar layout, whose binding goes
        // to slot 2; slot 1 is the vehicle image and slots 3 to 6 come from the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_dialog_fragment_with_close_button"},
            new int[] {2},
            new int[] {com.accenture.myrenault.R.layout.toolbar_dialog_fragment_with_close_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.accenture.myrenault.R.id.scollview, 3);
        sViewsWithIds.put(com.accenture.myrenault.R.id.imageVinWindShield, 4);
        sViewsWithIds.put(com.accenture.myrenault.R.id.textView5, 5);
        sViewsWithIds.put(com.accenture.myrenault.R.id.textView4, 6);
    }
    private long mDirtyFlags;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public VehicleImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VehicleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ToolbarDialogBinding) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ScrollView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // The -1 is replaced by invalidateAll with 0x4, which the image mask includes, so the
        // first pass starts a load even when no URL has been set yet.
        this.mDirtyFlags = -1L;
        this.vehicleImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar binding is invalidated too, so its own views are rebuilt on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts, since executeBindings reaches it through
        // executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 86 is handled, routed to setImageUrl; any other id returns false, and a
        // non-String value throws ClassCastException on the cast.
        if (86 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding gets the same lifecycle owner as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding registered by setContainedBinding in the base
        // constructor; other indexes are ignored.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged(fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(int fieldId) {
        switch (fieldId) {
            // For field id 0 it sets bit 0x1 and returns true so the base class schedules a
            // rebind; that bit is outside the image mask, so the rebind only runs the toolbar's
            // pass and does not reload the image.
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        // Example: after setImageUrl alone dirtyFlags is 0x2, and 0x2 & 0x6 is 2, so the image
        // reloads; after a toolbar change alone it is 0x1, and 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageView view = this.vehicleImage;
            // drop any earlier request on this view before loading the new image
            Glide.with(view).clear(view);
            // The request uses the view's context and shows the default placeholder drawable while
            // the URL loads.
            Glide.with(view.getContext())
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(ContextCompat.getDrawable(view.getContext(), R.drawable.dafault_placeholder))).load(imageUrl)
                    .into(view);
        }
        // Runs on every pass, so toolbar changes are applied even when the image is not reloaded.
        executeBindingsOn(toolbar);
    }
}

/*
 * Fills the heading and the disclaimer of a fluids section from a StaticMaintenance object.
 * setStaticMaintenance sets bit 1 and requests a rebind, and bit 2 is the full refresh.
 * executeBindings reads both strings and writes them when either bit is set. The recycler view is
 * resolved and exposed but not bound in this class.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;
import com.pelderio.maintenancerepo.models.db.StaticMaintenance;

@SuppressWarnings("unchecked")
public final class ContentSectionFluidsBinding extends FluidsSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler is found by id into slot 3; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.rv_fluids_static_maintenance, 3);
    }

    @NonNull
    private final LinearLayout container;

    private long mDirtyFlags = -1L;

    public ContentSectionFluidsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentSectionFluidsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the disclaimer, 1 the heading and 3 the recycler; slot 0 is the root.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[3]);
        this.fluidsDisclaimerText.setTag(null);
        this.fluidsHeadingText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces one pass that writes both texts even before a maintenance object is
            // set.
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
        // Id 59 is the only variable; other ids return false.
        if (59 == variableId) {
            setStaticMaintenance((StaticMaintenance) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStaticMaintenance(@Nullable StaticMaintenance staticMaintenance) {
        this.staticMaintenance = staticMaintenance;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StaticMaintenance staticMaintenance = this.staticMaintenance;
        java.lang.String staticMaintenanceFluidsDisclaimer = null;
        java.lang.String staticMaintenanceFluidsHeading = null;

        if ((dirtyFlags & 3L) != 0) {


            // With a null object both strings stay null, and both setText calls receive null.
            if (staticMaintenance != null) {
                // read staticMaintenance.fluidsHeading
                staticMaintenanceFluidsHeading = staticMaintenance.getFluidsHeading();
                // read staticMaintenance.fluidsDisclaimer
                staticMaintenanceFluidsDisclaimer = staticMaintenance.getFluidsDisclaimer();
            }
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {
            // One bit covers both strings, so the two texts are always written together. Example:
            // setStaticMaintenance(m) gives flags 1; since 1 & 3 is non-zero, both getters of m
            // are read and applied.
            BindingAdapters.setText(this.fluidsDisclaimerText, staticMaintenanceFluidsDisclaimer);
            BindingAdapters.setText(this.fluidsHeadingText, staticMaintenanceFluidsHeading);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes are ignored.
        return false;
    }

}

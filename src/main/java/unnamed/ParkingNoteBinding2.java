/*
 * Binds a parking-note row. The offsetEnabled flag decides whether leftIcon is shown, and the
 * CarSettingsViewModel's parkingNote string is written into leftLabel. Setters and model callbacks
 * set bits in mDirtyFlags and lead to a rebind. executeBindings then takes the bits under the lock
 * and refreshes just the widgets whose inputs changed. The model is registered as observable local
 * field 0, so its property notifications arrive through onFieldChange and onChangeModel.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class ParkingNoteBinding2 extends GuidelineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navigation_parking_note, 3);
        sViewsWithIds.put(R.id.edit_parking_note_btn, 4);
        sViewsWithIds.put(R.id.parking_note_guideline, 5);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 means the model was replaced or changed as a whole, 0x2 means offsetEnabled
     * changed, 0x4 means model field 29 changed, and 0x8 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ParkingNoteBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ParkingNoteBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (Guideline) bindings[5]
        );
        // Only the root and the two bound views, leftIcon and leftLabel, have their lookup tags
        // cleared.
        this.leftIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setOffsetEnabled((Boolean) variable);
        }
        else if (75 == variableId) {
            final CarSettingsViewModel model = (CarSettingsViewModel) variable;
            // Registering at slot 0 drops any listener on the previous model and attaches one to
            // the new model, null included. Later notifications then reach onFieldChange with
            // localFieldId 0.
            updateRegistration(0, model);
            this.model = model;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(75);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setOffsetEnabled(final boolean offsetEnabled) {
        this.offsetEnabled = offsetEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
        }
        return false;
    }
    private boolean onChangeModel(final int fieldId) {
        // Field id 0 is the whole-object notification, so it is treated like a new model. Id 29
        // sets 0x4, which refreshes the note text alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other field ids return false and leave the flags untouched, so no rebind follows.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String parkingNote = null;
        final boolean offsetEnabled = this.offsetEnabled;
        final CarSettingsViewModel model = this.model;
            int offsetEnabledJavaLangObjectNull = 0;



        // 0xa is the offsetEnabled bit or the invalidation bit. True maps to VISIBLE and false to
        // GONE, so a hidden icon also gives up its layout space.
        if ((dirtyFlags & 0xaL) != 0) {



                if((dirtyFlags & 0xaL) != 0) {
                    if(offsetEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                offsetEnabledJavaLangObjectNull = ((offsetEnabled) ? (View.VISIBLE) : (View.GONE));
        }

        // 0xd is any of model replaced, field 29 changed or invalidation. A null model leaves
        // parkingNote null.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    parkingNote = model.parkingNote;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.leftIcon.setVisibility(offsetEnabledJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The note is handed to BindingAdapters.setText even when it is null.
            BindingAdapters.setText(this.leftLabel, parkingNote);
        }
    }
}

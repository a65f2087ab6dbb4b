/*
 * Shows a parking note string from a CarSettingsViewModel in a clearable edit text. The view model
 * is the only variable, id 75, and setVariable registers it as observable local field 0, so its
 * change notices come back through onFieldChange as dirty bits. executeBindings then rereads
 * parkingNote.parkingNote and writes it to the input. Bit 0x1 marks a new model or a notice with
 * field id 0, 0x2 a notice with field id 29 and 0x4 a full invalidation; the single mask 0x7
 * covers all three.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.widget.ClearableEditText;

public final class ParkingNoteBinding extends ParkingNoteBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public ParkingNoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the container layout and 1 the edit text; no ids are mapped and nothing
        // is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ParkingNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ClearableEditText) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.mDirtyFlags = -1L;
        this.parkingInput.setTag(null);
        this.parkingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            CarSettingsViewModel ParkingNote = (CarSettingsViewModel) variable;
            // updateRegistration drops the listener on a previous, different model, so notices
            // from a replaced model no longer reach this binding.
            updateRegistration(0, ParkingNote);
            this.parkingNote = ParkingNote;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onParkingChanged(fieldId);
        }
        return false;
    }
    private boolean onParkingChanged(int fieldId) {
        // Field id 0 sets 0x1 and field id 29 sets 0x2; returning true lets the base class request
        // a rebind, while any other field id returns false and leaves the view as it is.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 29 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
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
        CarSettingsViewModel parkingNote = this.parkingNote;
        java.lang.String parkingNoteParkingNote = null;

        // Example: a notice with field id 29 leaves dirtyFlags at 0x2, and 0x2 & 0x7 is 2, so the
        // note is reread and written; a null model writes a null note.
        if ((dirtyFlags & 0x7L) != 0) {

                if(parkingNote != null) {
                    // read parkingNote.parkingNote
                    parkingNoteParkingNote = parkingNote.parkingNote;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setText(this.parkingInput, parkingNoteParkingNote);
        }
    }
}

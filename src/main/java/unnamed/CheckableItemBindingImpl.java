/*
 * Binds a checkable item's enabled state, check box and visibilities from two booleans, checked
 * and available, and writes the user's toggles back. Setters raise bit 1 (checked) or bit 2
 * (available) and request a rebind, and invalidateAll raises bit 4. executeBindings consumes the
 * bits under lock, derives the visibilities from available and the button's enabled state from
 * both flags. On a full pass it also attaches mCheckedListener to the check box, so the box's
 * state flows back through setChecked into the next pass.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class CheckableItemBindingImpl extends CheckableItemBinding {
    // Writes the check box state back into the checked variable.
    private InverseBindingListener mCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads isChecked() and passes it to setChecked, which raises bit 1 and rebinds; on
            // that pass CheckBoxAdapter.setChecked receives the same value.
            boolean checked = checkBox.isChecked();
            CheckableItemBindingImpl impl = CheckableItemBindingImpl.this;
            if (impl != null) {
                impl.setChecked(checked);
            }
        }
    };

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 and 8 are found by view id; they are passed on as icon and textViewTitle, and
        // neither one is bound or has its tag cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview_icon, 7);
        sViewsWithIds.put(R.id.textview_error, 8);
    }

    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public CheckableItemBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 9, sIncludes, sViewsWithIds));
    }

    private CheckableItemBindingImpl(DataBindingComponent bindings, View root, Object[] bindingObjects) {
        // Slot 0 is the root, 1 the detail text, 2 the subtitle, 3 the check box, 4 the error
        // text, 5 the button and 6 the progress bar.
        super(bindings, root, (MyrRoundedButton) bindingObjects[5], (CheckBox) bindingObjects[3], (ImageView) bindingObjects[7], (ProgressBar) bindingObjects[6], (TextView) bindingObjects[4], (TextView) bindingObjects[8], (TextView) bindingObjects[2], (TextView) bindingObjects[1]);
        this.button.setTag(null);
        this.checkBox.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindingObjects[0];
        this.mRootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.textViewError.setTag(null);
        this.textViewSubtitle.setTag(null);
        this.textViewDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside masks 7, 6, 5 and 4, so it runs every block in executeBindings,
            // including the one that attaches the listener.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    // Variable ids: 73 checked, 21 available.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Both casts unbox a Boolean, so a null value throws a NullPointerException; unknown ids
        // return false.
        if (73 == variableId) {
            setChecked((boolean) variable);
        } else {
            if (21 != variableId) return false;
            setAvailable((boolean) variable);
        }
        return true;
    }

    /**
     * Also reached from mCheckedListener when the box is toggled; unlike setAvailable, it is
     * declared only on this class.
     */
    public final void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public final void setAvailable(boolean available) {
        this.mAvailable = available;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = this.mChecked;
        boolean availableViewINVISIBLEViewGONE = false;
        boolean available = this.mAvailable;
        int availableViewGONEViewVISIBLEViewGONE = 0;
        int availableViewVISIBLEViewINVISIBLE = 0;
        if ((dirtyFlags & 0x7L) != 0L) {

            if ((dirtyFlags & 0x6L) != 0L) {
                if (available) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Computed whenever any bit is set, since the button's enabled state (mask 7) depends
            // on it as well as the visibilities (mask 6).
            availableViewINVISIBLEViewGONE = !available;
            if ((dirtyFlags & 0x7L) != 0L) {
                if (!availableViewINVISIBLEViewGONE) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (!availableViewINVISIBLEViewGONE) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // When available, the check box and the three texts become INVISIBLE and the progress
            // bar is shown; when unavailable, those four become VISIBLE and the progress bar
            // INVISIBLE.
            if ((dirtyFlags & 0x6L) != 0L) {
                if (!availableViewINVISIBLEViewGONE) {
                    availableViewGONEViewVISIBLEViewGONE = View.INVISIBLE;
                } else {
                    availableViewGONEViewVISIBLEViewGONE = View.VISIBLE;
                }
            }

            if ((dirtyFlags & 0x6L) != 0L) {
                if (available) {
                    availableViewVISIBLEViewINVISIBLE = View.VISIBLE;
                } else {
                    availableViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {

            // Enabled only when the item is unavailable and checked: with available true, the
            // expression yields the negated flag, which is false. Example: available false and
            // checked true give true; available true gives false whatever checked is.
            this.button.setEnabled((availableViewINVISIBLEViewGONE) ? (checked) : availableViewINVISIBLEViewGONE);
        }
        // Mask 5 pushes checked to the box only on a checked change or a full pass, so an
        // available change alone leaves the box's state untouched.
        if ((dirtyFlags & 0x5L) != 0L) {

            CheckBoxAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x6L) != 0L) {

            this.checkBox.setVisibility(availableViewGONEViewVISIBLEViewGONE);
            this.progressBar.setVisibility(availableViewVISIBLEViewINVISIBLE);
            this.textViewError.setVisibility(availableViewGONEViewVISIBLEViewGONE);
            this.textViewSubtitle.setVisibility(availableViewGONEViewVISIBLEViewGONE);
            this.textViewDetail.setVisibility(availableViewGONEViewVISIBLEViewGONE);
        }
        // Attached only on a full pass, so the listener is set on the first bind and after each
        // invalidateAll, not on every setter call.
        if ((dirtyFlags & 0x4L) != 0L) {

            CheckBoxAdapter.setCheckedListener(this.checkBox, mCheckedListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int mode) {
        return false;
    }
}

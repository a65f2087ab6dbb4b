/*
 * Concrete delete-car binding that watches its CarSettingsViewModel. setViewModel registers the
 * model in observable slot 0, and later property changes reach onFieldChange, which sets one dirty
 * bit per property. executeBindings turns those bits into two updates: loading an image into the
 * icon from the model's plateNumber, with a centered ProgressBar as the loader, and setting the
 * value text from its vin. Bit 0x8 is the invalidate-all bit and forces both updates.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class DeleteCarBindingImpl extends DeleteCarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 are found by id; slots 0 (root), 1 (icon) and 2 (value text) are not
        // listed.
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(com.accenture.myrenault.R.id.delete_car_ask_reason, 4);
        sViewsWithIds.put(com.accenture.myrenault.R.id.delete_car_select_reason, 5);
        sViewsWithIds.put(com.accenture.myrenault.R.id.delete_car_confirm_deletion, 6);
        sViewsWithIds.put(com.accenture.myrenault.R.id.ll_btns, 7);
        sViewsWithIds.put(com.accenture.myrenault.R.id.yes_btn, 8);
        sViewsWithIds.put(com.accenture.myrenault.R.id.no_tv, 9);
    }

    private long mDirtyFlags = -1;

    private final CoordinatorLayout rootLayout;

    public DeleteCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root, the icon, the value text and the seven id-listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeleteCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (AppCompatSpinner) bindings[5]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (Toolbar) bindings[3]
            , (MyrRoundedButton) bindings[8]
            );
        // The icon and the value text are the two views that executeBindings updates; their tags
        // are reset after mapping.
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        // The root is not passed to the base constructor, so it is kept here for its tag reset.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit, which every mask in executeBindings() includes.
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 95 is accepted; any other id returns false and is left unset.
        switch(variableId) {
            case 95 :
                setViewModel((CarSettingsViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CarSettingsViewModel viewModel) {
        // Registers the new model in slot 0 before storing it, replacing any earlier registration,
        // so property changes on it reach onFieldChange with id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is the view-model bit and is part of both masks in executeBindings, so a new
            // model refreshes both the image and the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int state) {
        // Slot 0 is the only registered field; its changes go to updateFieldFlags, and any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return updateFieldFlags(state);
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty.
    private boolean updateFieldFlags(int state) {
        // state is the changed property id: 0 (the whole object) sets 0x1, 28 sets only 0x2 and 31
        // only 0x4; any other property returns false and leaves the flags alone.
        switch (state) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 28: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 31: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set by a change during this pass lead to a new
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarSettingsViewModel viewModel = this.viewModel;
        String viewModelVin = null;
        String viewModelPlateNumber = null;

        // 0xf covers every bit this class uses; when none is set, the pass does nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8|0x4|0x1, so vin is read on invalidate-all, on property 31 or on a new
            // model; for example, a change to property 28 alone gives 0x2 & 0xd = 0, so vin is not
            // read.
            if ((dirtyFlags & 0xdL) != 0
                        ? viewModel  != null: false) {
                viewModelVin = viewModel.vin;
            }
            // 0xb = 0x8|0x2|0x1, so plateNumber is read on invalidate-all, on property 28 or on a
            // new model; a null model leaves it null.
            if ((dirtyFlags & 0xbL) != 0
                        ? viewModel  != null: false) {
                viewModelPlateNumber = viewModel.plateNumber;
            }
        }

        // Same 0xb mask, so the image reload happens exactly when plateNumber was read; it still
        // runs with a null model and passes null to ImageLoader.
        if ((dirtyFlags & 0xbL) != 0) {
            final ImageView imageView = this.iconImage;
            // A fresh ProgressBar, sized to wrap its content and centered, is built on each reload
            // and given to ImageLoader as the loader.
            final ProgressBar loader = new ProgressBar(imageView.getContext());
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            loader.setLayoutParams(layoutParams);
            ImageLoader.loadImage(imageView.getContext(), imageView, viewModelPlateNumber, loader);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for the 0xd mask, when vin was read; a null model passes null text.
            BindingAdapters.setText(this.valueText, viewModelVin);
        }
    }
}

/*
 * Binds a swipeable contact card: an ItemContact view model supplies the button's label and the
 * text view's subtitle. onClick, the ClickHandler callback behind the button's listener, runs the
 * model's execute method. setVariable records each change as a bit in mDirtyFlags and requests a
 * rebind; 0x1 means the model changed and 0x2 means a full rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views whose mask is hit.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class ContactUsSwiperItemBinding extends ActionBinding implements ClickHandler.ClickCallback {
    private    static final ViewDataBinding.IncludedLayouts sIncludes;
    private    static final SparseIntArray sViewsWithIds;
    private      final View.OnClickListener mClickListener;
    private   long mDirtyFlags;
    private      final CardView mCardView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This layout is found by id and lands at bindings[3]; it carries no binding tag, so the
        // constructor does not clear one.
        ContactUsSwiperItemBinding.sViewsWithIds.put(R.id.contact_us_swipper_item, 3);
    }

    private ContactUsSwiperItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[2], (LinearLayout) bindings[3], (AppCompatTextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to the full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.textView.setTag(null);
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        setRootTag(root);
        // The listener is created after setRootTag(root), and invalidateAll() runs right after it, so the first executeBindings()
        // can attach it.
        this.mClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    public ContactUsSwiperItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the inflated tree into an array of 4: index 0 is the card root, 1 the
        // subtitle view, 2 the button and 3 the id-only layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, ContactUsSwiperItemBinding.sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            this.viewModel = (ItemContact) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(66);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setVariable that arrives
            // mid-pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ItemContact viewModel = this.viewModel;
        String viewModelSubtitle = null;
        String viewModelLabel = null;
        if ((dirtyFlags & 0x3L) != 0x0L && viewModel != null) {
            viewModelSubtitle = viewModel.getSubtitle();
            viewModelLabel = viewModel.getLabel();
        }
        // The listener never changes, so it is attached only on a full rebind, not on every model
        // change.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.button.setOnClickListener(this.mClickListener);
        }
        // With a null model both texts are set to null, which clears the previous label and
        // subtitle.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.setText(this.button, viewModelLabel);
            BindingAdapters.setText(this.textView, viewModelSubtitle);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg0) {
        // The model is read at click time, so a click acts on the newest model; sourceId is
        // ignored, and a null model makes the click do nothing.
        final ItemContact viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.execute();
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        return false;
    }
}

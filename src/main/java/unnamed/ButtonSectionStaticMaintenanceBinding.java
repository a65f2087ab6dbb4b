/*
 * Renders a section header from two values: the text goes into the title view, and the expanded
 * flag picks an up or down chevron shown at the end of that same view. Each setter stores its
 * value, sets its own dirty bit (1 for expanded, 2 for text) and requests a rebind.
 * executeBindings then applies only the parts whose bits are set, and bit 4 forces both.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

@SuppressWarnings("unchecked")
public final class ButtonSectionStaticMaintenanceBinding extends ButtonSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ButtonSectionStaticMaintenanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ButtonSectionStaticMaintenanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[0]);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 4, so the first pass draws both the chevron and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        // Id 64 routes to the expanded flag and 52 to the text. A value of another type fails the
        // cast with a ClassCastException.
        if (64 == variableId) {
            setExpanded((Boolean) variable);
        } else if (52 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean expanded = this.expanded;
        Drawable titleViewAndroidDrawableIcChevronUpBlack24dpTitleViewAndroidDrawableIcChevronDownBlack24dp = null;
        java.lang.String text = this.text;

        // Mask 5 means expanded or full refresh, so a text-only change (flags 2) leaves the
        // chevron as it is.
        if ((dirtyFlags & 5L) != 0) {

            // safeUnbox maps null to false, so an unset expanded state shows the down chevron.
            boolean betterSafeUnboxExpanded = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 5L) != 0) {
                if (betterSafeUnboxExpanded) {
                    // Bits 16 and 8 record which chevron branch was taken.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            int titleViewAndroidDrawableIcChevronUpBlack24dpTitleViewAndroidDrawableIcChevronDownBlack24dpTitleViewAndroidDrawableIcChevronUpBlack24dpTitleViewAndroidDrawableIcChevronDownBlack24dp;
            if (betterSafeUnboxExpanded) {
                titleViewAndroidDrawableIcChevronUpBlack24dpTitleViewAndroidDrawableIcChevronDownBlack24dpTitleViewAndroidDrawableIcChevronUpBlack24dpTitleViewAndroidDrawableIcChevronDownBlack24dp = R.drawable.ic_chevron_up_black_24dp;
            } else {
                titleViewAndroidDrawableIcChevronUpBlack24dpTitleViewAndroidDrawableIcChevronDownBlack24dpTitleViewAndroidDrawableIcChevronUpBlack24dpTitleViewAndroidDrawableIcChevronDownBlack24dp = R.drawable.ic_chevron_down_black_24dp;
            }

            // Example: setExpanded(true) gives flags 1, so this resolves the up chevron. The text
            // block below is skipped because 1 & 6 is 0.
            titleViewAndroidDrawableIcChevronUpBlack24dpTitleViewAndroidDrawableIcChevronDownBlack24dp = ViewDataBinding.getDrawableFromResource(titleView, titleViewAndroidDrawableIcChevronUpBlack24dpTitleViewAndroidDrawableIcChevronDownBlack24dpTitleViewAndroidDrawableIcChevronUpBlack24dpTitleViewAndroidDrawableIcChevronDownBlack24dp);

        }
        // batch finished
        if ((dirtyFlags & 5L) != 0) {
            // The chosen drawable is set as the title view's end compound drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(titleView, titleViewAndroidDrawableIcChevronUpBlack24dpTitleViewAndroidDrawableIcChevronDownBlack24dp);
        }
        if ((dirtyFlags & 6L) != 0) {
            // Mask 6 means text or full refresh.
            BindingAdapters.setText(titleView, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes are ignored.
        return false;
    }

}

/*
 * Shows one label/value row taken from a Pair, where first is the label and second the value. The
 * whole row is hidden when the pair is null or its value is empty. setContent sets bit 1 and
 * requests a rebind; bit 8 is the full refresh, so mask 9 gates all work in executeBindings.
 * Higher bits record which branches were taken and decide which halves of the pair are read.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;

@SuppressWarnings("unchecked")
public final class CharacteristicsInfoRowBinding extends InfoRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;

    private long mDirtyFlags = -1L;

    public CharacteristicsInfoRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CharacteristicsInfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, 1 the title and 2 the value, and all three are found through
        // binding tags.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is this layout's full-refresh bit, which is why the masks in executeBindings
            // are 9.
            mDirtyFlags = 8L;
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
        // Id 66 goes through setContent and triggers a rebind. Ids 32 and 96 only store the
        // string, with no dirty bit and no rebind request.
        if (66 == variableId) {
            setContent((Pair<String, String>) variable);
        } else if (32 == variableId) {
            mLabel = (String) variable;
        } else if (96 == variableId) {
            contentDescription = (String) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setContent(@Nullable Pair<String, String> content) {
        this.content = content;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Pair<String, String> content = this.content;
        // 0 equals View.VISIBLE, so the row stays shown unless the emptiness check below sets
        // GONE.
        int containerVisibility = 0;
        boolean contentNull;
        boolean contentNotNull;

        if ((dirtyFlags & 9L) != 0) {

            contentNull = content == null;
            contentNotNull = content != null;
            if ((dirtyFlags & 9L) != 0) {
                if (contentNull) {
                    // Bit 32 marks a null pair and 16 a non-null one; bit 16 later gates the
                    // emptiness check.
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 9L) != 0) {
                if (contentNotNull) {
                    // 128 and 512 mark a non-null pair: 512 allows reading the label, and 128
                    // allows reading the value.
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                }
            }
        } else {
            contentNull = false;
            contentNotNull = false;
        }
        // batch finished
        java.lang.String titleText = null;
        // The label is read only when the pair is present; otherwise it stays null.
        java.lang.String contentFirst = (dirtyFlags & 512L) != 0 && content != null ? content.getFirst() : null;
        boolean betterIsEmpty = false;
        java.lang.String contentSecond = null;
        // 144 is 128 | 16, and both of those bits are set only for a non-null pair.
        if ((dirtyFlags & 144L) != 0) {
            if (content != null) {
                // read content.second
                contentSecond = content.getSecond();
            }

            if ((dirtyFlags & 16L) != 0) {
                betterIsEmpty = TextUtils.isEmpty(contentSecond);
            }
        }
        // batch finished
        if ((dirtyFlags & 9L) != 0) {
            // the row is hidden when there is no content or its value is empty
            if (contentNull) {
                // A null pair counts as empty, so the row is hidden and both texts receive null.
                betterIsEmpty = true;
            }
            if (!contentNotNull) {
                contentSecond = null;
            }
            if (contentNotNull) {
                titleText = contentFirst;
            }
            if ((dirtyFlags & 9L) != 0) {
                if (betterIsEmpty) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            if (betterIsEmpty) {
                // Example: a pair ("Fuel", "") has an empty value, so the row becomes GONE while
                // the label is still written. A pair ("Fuel", "Diesel") keeps visibility 0 and
                // fills both texts.
                containerVisibility = View.GONE;
            }
        } else {
            contentSecond = null;
        }
        // batch finished
        if ((dirtyFlags & 9L) != 0) {
            BindingAdapters.setText(this.titleView, titleText);
            BindingAdapters.setText(this.valueView, contentSecond);
            // Visibility is set on every content change, so a row hidden earlier shows again once
            // a non-empty value arrives.
            this.container.setVisibility(containerVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes are ignored.
        return false;
    }

}

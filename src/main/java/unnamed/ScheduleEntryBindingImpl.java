/*
 * Turns one PlannerEntryData into the row's widgets: title and subtitle text, a tinted icon, a
 * size counter and a chevron. setEntry stores the entry and sets dirty bit 0x1, invalidateAll sets
 * 0x2, and each requests a rebind. executeBindings copies and clears the bits under the lock,
 * reads every entry property once, and derives visibility, tint and text values. It applies them
 * all together whenever either bit is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class ScheduleEntryBindingImpl extends ScheduleEntryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the guideline is found by id, in slot 6. Slots 0–5 are the root, icon, title, size
     * text, subtitle and chevron, matching the constructor's casts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ScheduleEntryBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScheduleEntryBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]
                , (Guideline) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.chevronIcon.setTag(null);
        this.icon.setTag(null);
        this.sizeText.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 53 is accepted; any other id returns false and changes nothing.
        if (53 == variableId) {
            setEntry((PlannerEntryData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setEntry(final PlannerEntryData entry) {
        this.mEntry = entry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final PlannerEntryData entry = this.mEntry;
        java.lang.CharSequence entryTitle = null;
        boolean entryTextEnabled = false;
        int entrySize = 0;
        boolean entryIsClickable = false;
        String entrySizeJavaLangStringValueOfEntrySize = null;
        int entryTextEnabledIntColorBlackBlack = 0;
        java.lang.CharSequence entrySubTitle = null;
        int entryGetSize0 = 0;
        boolean entrySizeInt0 = false;
        int entryIsClickableViewVisibleViewInvisible = 0;
        int entrySizeInt0ViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entry every local keeps its default: no title or subtitle,
                // textEnabled and clickable false, size 0 and icon resource 0.
                if (entry != null) {
                    // read entry.title
                    entryTitle = entry.getTitle();
                    // read entry.subTitle
                    entrySubTitle = entry.getSubTitle();
                    // read entry.textEnabled
                    entryTextEnabled = entry.isTextEnabled();
                    // read entry.size
                    entrySize = entry.getSize();
                    // read entry.clickable
                    entryIsClickable = entry.isClickable();
                    // read entry.iconResId
                    entryGetSize0 = entry.getIconResId();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(entryTextEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(entryIsClickable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read entry.textEnabled ? @color/black : @color/black_50
                entryTextEnabledIntColorBlackBlack = getColorFromResource(this.icon, (entryTextEnabled) ? (com.pelderio.help.R.color.black) : (com.pelderio.help.R.color.black_50));
                // read String.valueOf(entry.size)
                entrySizeJavaLangStringValueOfEntrySize = String.valueOf(entrySize);


                // read entry.size > 0
                entrySizeInt0 = (entrySize) > (0);
                // read entry.clickable ? View.VISIBLE : View.INVISIBLE
                entryIsClickableViewVisibleViewInvisible = ((entryIsClickable) ? (View.VISIBLE) : (View.INVISIBLE));

                // Example: size 3 shows "3" and stays visible, while size 0 or below hides
                // sizeText with GONE so it takes no width.
                if((dirtyFlags & 0x3L) != 0) {
                    if(entrySizeInt0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read entry.size > 0 ? View.VISIBLE : View.GONE
                entrySizeInt0ViewVisibleViewGone = ((entrySizeInt0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setClickable(entryIsClickable);
            // INVISIBLE rather than GONE keeps the chevron's space in the layout when the row is
            // not clickable.
            this.chevronIcon.setVisibility(entryIsClickableViewVisibleViewInvisible);
            // entryGetSize0 holds the icon resource id, not a size; it is 0 when the entry is
            // null.
            this.icon.setImageResource(entryGetSize0);
            BindingAdapters.setText(this.sizeText, entrySizeJavaLangStringValueOfEntrySize);

            this.sizeText.setVisibility(entrySizeInt0ViewVisibleViewGone);
            // Title and subtitle share textEnabled, so both switch enabled state together with the
            // icon tint.
            this.subTitleText.setEnabled(entryTextEnabled);
            BindingAdapters.setText(this.subTitleText, entrySubTitle);
            this.titleText.setEnabled(entryTextEnabled);
            BindingAdapters.setText(this.titleText, entryTitle);
            // setImageTintList exists only from API 21, so older devices skip the tint step.
            if (android.os.Build.VERSION.SDK_INT >= 21) {


                // The tint is black when textEnabled is true and black_50 otherwise, resolved
                // through getColorFromResource against the icon view.
                this.icon.setImageTintList(ColorStateList.valueOf(entryTextEnabledIntColorBlackBlack));
            }
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}

/*
 * Concrete email reactivation binding with one variable, the subtitle string. setSubtitle stores
 * it, sets dirty bit 0x1 and requests a rebind, and executeBindings then writes it into
 * subtitleText, the only view it updates. Every other view is found once in the constructor and
 * handed to the base class.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class EmailReactivationBindingImpl extends EmailReactivationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 10 are found by id; slot 0 (root) and slot 1 (subtitle text) are not listed.
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.email_reactivation_icon, 3);
        sViewsWithIds.put(R.id.email_reactivation_subtitle_tv, 4);
        sViewsWithIds.put(R.id.email_reactivation_process_tv, 5);
        sViewsWithIds.put(R.id.email_reactivation_validity_tv, 6);
        sViewsWithIds.put(R.id.email_reactivation_tips_tv, 7);
        sViewsWithIds.put(R.id.button_bottom, 8);
        sViewsWithIds.put(R.id.email_reactivation_cta_title, 9);
        sViewsWithIds.put(R.id.email_reactivation_cta_label, 10);
    }

    private long mDirtyFlags = -1;

    private final RelativeLayout rootLayout;

    public EmailReactivationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EmailReactivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping in parameter order: container 8, ctaLabelText 10, ctaTitleText 9,
        // iconImage 3, subtitleText 1, processText 5, bottomText 4, tipsText 7, validityText 6,
        // toolbar 2.
        super(bindingComponent, root
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (Toolbar) bindings[2]
            );
        // subtitleText in slot 1 is the view that executeBindings writes to; its tag is reset
        // after mapping.
        this.subtitleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; together with 0x1 (subtitle) it forms the 0x3 mask
            // that executeBindings tests.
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 102 :
                setSubtitle((String) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        // A null subtitle is stored as is and passed on to BindingAdapters.setText in the next
        // pass.
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;

        // 0x3 = 0x1|0x2, so the text is written after setSubtitle or invalidateAll; for example,
        // the constructor's invalidateAll gives 0x2 & 0x3 = 0x2, so the first pass writes the
        // subtitle, which is null if none was set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.subtitleText, subtitle);
        }
    }
}

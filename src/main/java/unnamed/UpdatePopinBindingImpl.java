/*
 * Fills an update pop-in from a wording map. setWording stores the map and sets dirty bit 0x1.
 * executeBindings looks up three keys through MiscExtensionsKt.getOrKey and turns the message into
 * styled text with Html.fromHtml. It then writes the cancel label, the message and the button
 * label. The header image is only looked up, never bound.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;

import java.util.Map;

public final class UpdatePopinBindingImpl extends UpdatePopinBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the header image has an id. Slots 0 to 3, the root, message, button and cancel
        // text, are also read by the constructor.
        sViewsWithIds.put(R.id.app_unique_image, 4);
    }

    private long mDirtyFlags = -1;

    public UpdatePopinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the four views reached without an id and the header image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UpdatePopinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (MyrRoundedButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.cancelText.setTag(null);
        this.messageText.setTag(null);
        this.ctaButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, which fills the texts even before any wording
        // is given.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 52 goes through setWording so the dirty bit, change notice and rebind all follow. Any
        // other id returns false.
        if (52 == variableId) {
            setWording((Map<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setWording(Map<String, String> Wording) {
        this.mWording = Wording;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a new wording map set mid-pass triggers
            // another pass.
            mDirtyFlags = 0;
        }
        Map<String, String> wording = this.mWording;
        String cancelLabel = null;
        String ctaLabel = null;
        Spanned messageHtml = null;

        // The lookups run on a new map (0x1) or a full invalidation (0x2). On the first pass after
        // construction the map passed to getOrKey may still be null.
        if ((dirtyFlags & 0x3L) != 0) {
            cancelLabel = MiscExtensionsKt.getOrKey(wording, "generic_cancel");
            String messageSource = MiscExtensionsKt.getOrKey(wording, "popin_update_to_unique_build_text");
            ctaLabel = MiscExtensionsKt.getOrKey(wording, "popin_update_to_unique_build_cta_android");
            // Html.fromHtml parses markup in the message into spans, so messageText shows
            // formatting rather than raw tags.
            messageHtml = Html.fromHtml(messageSource);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The button label goes through the same BindingAdapters.setText call as the two plain
            // texts.
            BindingAdapters.setText(this.cancelText, cancelLabel);
            BindingAdapters.setText(this.messageText, messageHtml);
            BindingAdapters.setText(this.ctaButton, ctaLabel);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }
}

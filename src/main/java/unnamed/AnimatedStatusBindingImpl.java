/*
 * Locates the status screen's views with mapBindings and hands them to AnimatedStatusBinding. With
 * no variables, everything else is bookkeeping. A single dirty bit is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings, so a rebind pass does nothing
 * beyond clearing it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.airbnb.lottie.LottieAnimationView;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class AnimatedStatusBindingImpl extends AnimatedStatusBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public AnimatedStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root LinearLayout and slots 1–4 are the
        // views whose ids are mapped in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private AnimatedStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView)bindings[3], (MyrRoundedButton)bindings[4], (LottieAnimationView)bindings[2], (Toolbar)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Only clears the dirty bit, under the same lock the other methods use; there are no
        // expressions to evaluate.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Maps each view id to its slot in the bindings array. The constructor's casts depend on
        // these slot numbers, so changing one means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.status_image, 2);
        sViewsWithIds.put(R.id.pairing_ivi_connect_success_info, 3);
        sViewsWithIds.put(R.id.pairing_ivi_success_cta, 4);
    }
}

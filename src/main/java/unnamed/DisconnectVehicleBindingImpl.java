/*
 * Concrete disconnect binding that routes clicks to the activity variable. The constructor creates
 * two OnClickCallback listeners, each with its own id (1 confirm, 2 close), and the invalidate-all
 * pass of executeBindings attaches them to the title text and the confirm button. A click comes
 * back through onClickHandler, which reads the current activity and calls onConfirm or onClose on
 * it when one is set. setActivity stores the activity, and executeBindings never reads it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;
import com.accenture.myrenault.features.accesspairing.DisconnectVehicleActivity;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class DisconnectVehicleBindingImpl extends DisconnectVehicleBinding implements OnClickCallback.OnClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by id; the root (0), the confirm button (1) and the title text
        // (2) are not listed here.
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(com.accenture.myrenault.R.id.img_car_unpair, 4);
        sViewsWithIds.put(com.accenture.myrenault.R.id.unpair_car_confirmation_message, 5);
        sViewsWithIds.put(com.accenture.myrenault.R.id.unpair_car_confirmation_bluetooth_detail, 6);
    }

    private long mDirtyFlags = -1;

    private final CoordinatorLayout rootLayout;


    /**
     * Listener with callback id 2; on click, onClickHandler calls the activity's onClose.
     */
    private final android.view.View.OnClickListener closeClickListener;


    /**
     * Listener with callback id 1, routed to the activity's onConfirm.
     */
    private final android.view.View.OnClickListener confirmClickListener;

    public DisconnectVehicleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DisconnectVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (MyrRoundedButton) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (Toolbar) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.closeClickListener = new OnClickCallback(this, 2);
        this.confirmClickListener = new OnClickCallback(this, 1);
        // Runs after both listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and the only bit that executeBindings tests, so
            // setActivity's 0x1 alone changes no view.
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
            case 51 :
                setActivity((DisconnectVehicleActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setActivity(DisconnectVehicleActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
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
        // Listeners are attached only on the invalidate-all pass; they read the activity at click
        // time, so a later setActivity needs no rebinding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(closeClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }


    @Override
    public final void onClickHandler(int catchId, android.view.View catchView) {
        // catchId is the id given to OnClickCallback in the constructor; unknown ids do nothing.
        switch(catchId) {
            case 1 : {
                // Reads the field at click time, so the latest setActivity applies, and a click
                // with no activity set is ignored.
                DisconnectVehicleActivity activity = this.activity;
                boolean activityNull = false;
                activityNull = (activity) != (null);
                if (activityNull) {
                    activity.onConfirm();
                }
            }
            break;
            case 2 : {
                // Same null check for the close callback, which calls onClose.
                DisconnectVehicleActivity activity = this.activity;
                boolean activityNull = false;
                activityNull = (activity) != (null);
                if (activityNull) {
                    activity.onClose();
                }
            }
            break;
        }
    }
}

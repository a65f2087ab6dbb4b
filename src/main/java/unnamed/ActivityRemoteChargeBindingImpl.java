/*
 * Connects a remote-charge screen's views to a RemoteChargeActivity variable and gives the charge
 * button a click listener that calls the activity's onSaveChargeSchedule. Changes are tracked in
 * mDirtyFlags: bit 1 means the activity was set and bit 2 means a full rebind. Each setter or
 * invalidateAll sets its bit and asks for a rebind, and executeBindings clears the flags before
 * acting. The activity is read when the click happens, not when the views are bound, so replacing
 * it takes effect without touching the button.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;
import com.accenture.myrenault.features.remotecharge.RemoteChargeActivity;
import com.accenture.myrenault.features.remotecharge.view.ChargeModeView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class ActivityRemoteChargeBindingImpl extends ActivityRemoteChargeBinding implements ClickHandler.ClickCallback {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final View.OnClickListener mCallback;

   static {
      sIncludes = null;
      // Slots 2 to 6 are found by view id; slots 0 and 1 are not listed here, and the constructor
      // clears the tags of the views mapped into them (bottomSection and the charge button).
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.app_bar_layout, 2);
      sViewsWithIds.put(2131363645, 3);
      sViewsWithIds.put(2131362138, 4);
      sViewsWithIds.put(2131363337, 5);
      sViewsWithIds.put(R.id.ctalayout, 6);
   }

   public ActivityRemoteChargeBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 7 sizes the array that mapBindings fills, one slot per index 0 to 6.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private ActivityRemoteChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppBarLayout)bindings[2], (ChargeModeView)bindings[4], (MyrRoundedButton)bindings[1], (ConstraintLayout)bindings[6], (RecyclerView)bindings[5], (ConstraintLayout)bindings[0], (Toolbar)bindings[3]);
      // Every bit is set as a start; invalidateAll at the end of the constructor replaces them
      // with just bit 2.
      this.mDirtyFlags = -1L;
      this.chargeButton.setTag(null);
      this.bottomSection.setTag(null);
      this.setRootTag(root);
      // One listener is built here with source id 1 and reused on every rebind.
      this.mCallback = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // 113 is the same id that setActivity passes to notifyPropertyChanged; any other id leaves
      // the binding untouched and returns false.
      if (113 == variableId) {
         this.setActivity((RemoteChargeActivity)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setActivity(RemoteChargeActivity activity) {
      this.activity = activity;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(113);
      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and clearing the flags under the lock means a change that lands during this pass
         // sets fresh bits for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Only a full rebind sets the listener: after setActivity alone the flags are 1, and 1 & 2
      // is 0, so this step is skipped.
      if ((dirtyFlags & 2L) != 0L) {
         this.chargeButton.setOnClickListener(this.mCallback);
      }

   }

   @Override
   public final void onClick(int sourceId, View view) {
      RemoteChargeActivity activity = this.activity;
      // With no activity set, a click does nothing.
      if ((activity != null)) {
         activity.onSaveChargeSchedule();
      }

   }
}

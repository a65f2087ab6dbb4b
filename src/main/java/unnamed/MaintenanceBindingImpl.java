/*
 * Concrete binding for a maintenance layout that passes a button, a view, two recycler views, a
 * frame layout, a progress bar and a scroll view, eight slots in all, to a base binding's
 * constructor. A linear layout in slot 1 is kept privately. Slots 0 and 1 are found by tag and the
 * rest by view id. No variables are bound, so the dirty mask only records that a first pass is
 * pending until executeBindings clears it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;

public final class MaintenanceBindingImpl extends ListScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131362370, 2);
    sViewsWithIds.put(R.id.maintenance_scrollview_container, 3);
    sViewsWithIds.put(2131362060, 4);
    sViewsWithIds.put(R.id.past_maintenance_RV, 5);
    sViewsWithIds.put(R.id.future_maintenance_RV, 6);
    sViewsWithIds.put(2131363059, 7);
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public MaintenanceBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 and 1 come from tagged views, 2 to 7 from the id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MaintenanceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor, not the slot numbers; for example, slot 6 is
    // passed before slot 5, though both are recycler views.
    super(bindingComponent, root, (AppCompatButton) bindings[4], (View) bindings[2], (RecyclerView) bindings[6], (FrameLayout) bindings[0], (ProgressBar) bindings[7], (NestedScrollView) bindings[3], (RecyclerView) bindings[5]);
    this.loadingContainer.setTag(null);
    // Slot 1 is cast to LinearLayout, so the layout must have a view of that type at this position
    // or the constructor throws ClassCastException.
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts every id and stores nothing, because this binding has no variables.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only clears the pending flag; no view is updated.
    synchronized(this) {
            mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for the charge history layout that passes its activity and wording into the
 * included monthly header binding. Each setter sets a dirty bit and requests a rebind. Later,
 * executeBindings takes and clears the bits under the lock, copies only the changed values into
 * the header and runs the header's own pending bindings. The bits are 0x1 for a change in observed
 * local field 0, 0x2 for the activity, 0x4 for the wording and 0x8 for a full refresh.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.kamereonui.R;
import com.pelderio.kamereonui.features.battery.history.ChargeHistoryActivity;

import java.util.Map;

public final class ActivityChargeHistoryBindingImpl extends ActivityChargeHistoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  private static final SparseIntArray sViewsWithIds;

  static {
    // The root view, index 0, includes the monthly header layout, and that layout's binding is
    // stored at index 1 of the mapped array.
    sIncludes.setIncludes(0, new String[] {"monthly_header_overview"}, new int[] {1}, new int[] {R.layout.monthly_header_overview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  /**
   * Starts with every bit set; the invalidateAll call in the constructor replaces this with the
   * full refresh bit.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public ActivityChargeHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityChargeHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (MonthlyHeaderOverviewBinding) bindings[1], (RecyclerView) bindings[3], (Toolbar) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only the full refresh bit 0x8 is needed here, because both masks in executeBindings
      // include it.
      mDirtyFlags = 8L;
    }
    // The header is invalidated too, so a full refresh also redraws everything the header shows.
    monthlyHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (monthlyHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingVariables.ACTIVITY == variableId) {
      setActivity((ChargeHistoryActivity) variable);
    }
    else if (BindingVariables.WORDING == variableId) {
      setWording((Map<String, String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setActivity(ChargeHistoryActivity Activity) {
    this.activity = Activity;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.ACTIVITY);
    super.requestRebind();
  }

  @Override
  public final void setWording(Map<String, String> Wording) {
    this.wording = Wording;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.WORDING);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    monthlyHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFlag(fieldId);
    }
    return false;
  }

  /**
   * Sets bit 0x1 only when the whole object changed; any other field id returns false and triggers
   * no rebind.
   */
  private boolean onChangeFlag(int fieldId) {
    if (fieldId == BindingVariables.ALL) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChargeHistoryActivity activity = this.activity;
    Map<String, String> wording = this.wording;
    // 0xc means wording (0x4) or full refresh (0x8). For example, after setWording alone the flags
    // are 0x4, so only this branch runs.
    if ((dirtyFlags & 0xcL) != 0) {
      this.monthlyHeader.setWording(wording);
    }
    // 0xa means activity (0x2) or full refresh (0x8).
    if ((dirtyFlags & 0xaL) != 0) {
      this.monthlyHeader.setActivity(activity);
    }
    // Runs the header's pending bindings now, so its views show the values just copied in.
    executeBindingsOn(monthlyHeader);
  }
}

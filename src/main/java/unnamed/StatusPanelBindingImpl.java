/*
 * Binding for the status panel layout, with no variables or expressions. The constructor maps
 * seven views, passes them to the base class in field order, clears their tags and marks the
 * binding dirty. executeBindings only resets that flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.status.items.StatusItem;

public final class StatusPanelBindingImpl extends StatusPanelBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts nonzero, so hasPendingBindings is true until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public StatusPanelBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    // 7 is the number of slots in the array that mapBindings fills.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
  }
  private StatusPanelBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // Slot order differs from field order: slot 0 is the icon, slots 1 to 3 are the first to third
    // items, slot 5 is the first row, slot 4 the second row and slot 6 the third row. Changing the
    // layout means re-checking these indexes.
    super(bindingComponent, root[0], (AppCompatImageView) bindings[0],
        (View) bindings[5], (View) bindings[4], (View) bindings[6], (StatusItem) bindings[1], (StatusItem) bindings[2], (StatusItem) bindings[3]);
    this.icon.setTag(null);
    this.firstRow.setTag(null);
    this.secondRow.setTag(null);
    this.thirdRow.setTag(null);
    this.firstItem.setTag(null);
    this.secondItem.setTag(null);
    this.thirdItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any variable id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }
}

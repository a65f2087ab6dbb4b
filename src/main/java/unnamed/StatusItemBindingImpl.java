/*
 * Binding for the status item layout, with no variables or expressions. The constructor maps two
 * views from the roots, hands them to the base class, clears their tags and marks the binding
 * dirty. executeBindings only clears that flag, so a rebind changes no view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public final class StatusItemBindingImpl extends StatusItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts nonzero, so hasPendingBindings reports true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public StatusItemBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    // mapBindings fills a two-slot array: slot 0 holds the label and slot 1 the icon.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }
  private StatusItemBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    super(bindingComponent, root[0], (AppCompatImageView) bindings[1],
        (TextView) bindings[0]);
    // Tags on the bound views are cleared after mapping; setRootTag then ties the root to this
    // binding.
    this.icon.setTag(null);
    this.label.setTag(null);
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
    boolean variableSet = true;
    // Any variable id is reported as set, though nothing is stored.
    return variableSet;
  }
}

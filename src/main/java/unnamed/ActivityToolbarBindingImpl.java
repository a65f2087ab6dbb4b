/*
 * Concrete binding for a toolbar layout that has no binding expressions. It finds the AppBarLayout
 * root and the toolbar, and otherwise only tracks whether a rebind is pending. No variables or
 * observed fields feed it, so executeBindings has nothing to write to the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelderio.kamereonui.R;

public final class ActivityToolbarBindingImpl extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The toolbar is the only child looked up by id and is stored at index 1; the root
    // AppBarLayout is at index 0.
    sViewsWithIds.put(R.id.activity_toolbar, 1);
  }

  private long mDirtyFlags = -1L;

  private final AppBarLayout appBar;

  public ActivityToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (Toolbar) bindings[1]);
    this.appBar = (AppBarLayout) bindings[0];
    this.appBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flags is the whole bind step, so hasPendingBindings returns false after the
    // first pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

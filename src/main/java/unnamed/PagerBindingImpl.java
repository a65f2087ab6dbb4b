/*
 * Concrete binding for the paged screen. mapBindings resolves five views, which the base class
 * receives by slot. Nothing is bound by expression, so executeBindings only resets the dirty
 * flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.instabug.all.R;
import com.pelderio.myrui.viewpager.ViewPagerPageIndicator;

public final class PagerBindingImpl extends PagerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Four ids fill slots 1 to 4. The root ConstraintLayout is slot 0, found by its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363647, 1);
    sViewsWithIds.put(R.id.pager, 2);
    sViewsWithIds.put(androidx.room.R.id.info, 3);
    sViewsWithIds.put(2131363204, 4);
  }

  public PagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar takes slot 1, the pager slot 2, the title slot 3 and the indicator slot 4,
    // matching the id table above.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (ViewPager) bindings[2]
        , (ViewPagerPageIndicator) bindings[4]
        , (Toolbar) bindings[1]
    );
    // Clears the root's binding tag, then setRootTag attaches this binding to root so it can be
    // retrieved from that view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

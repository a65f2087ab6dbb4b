/*
 * Maps the connection pager layout's five slots into the base fields and keeps the root linear
 * layout in a private field. With no variables, the dirty mask only tracks whether an initial pass
 * is pending. invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.accenture.myrenault.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;
import com.pelderio.myrui.viewpager.ViewPagerPageIndicator;

public final class ConnectionPagerBindingImpl extends ConnectionPagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 4 are found by view id; slot 0, the root, is found by its tag, which the
    // constructor clears.
    sViewsWithIds.put(R.id.tv_not_connectable_title, 1);
    // This id comes from another package's R class rather than the app's own.
    sViewsWithIds.put(com.instabug.all.R.id.pager, 2);
    sViewsWithIds.put(2131363205, 3);
    sViewsWithIds.put(R.id.btn_continue, 4);
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public ConnectionPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ConnectionPagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order; for example, slot 4 is the button and slot 1
    // the title.
    super(bindingComponent, root, (MyrRoundedButton) bindings[4], (ViewPager) bindings[2], (ViewPagerPageIndicator) bindings[3], (AppCompatTextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Only clears the pending flag; there are no expressions to evaluate.
    synchronized(this) {
            mDirtyFlags = 0;
    }
  }
}

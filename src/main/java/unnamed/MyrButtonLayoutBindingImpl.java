/*
 * Concrete binding for the rounded-button layout. It looks up six views with mapBindings and
 * passes them to the base by slot index. It has no expressions, so each rebind just clears its
 * dirty flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.instabug.all.R;
import com.pelderio.myrui.buttons.MyrRoundedButton;

public final class MyrButtonLayoutBindingImpl extends MyrButtonLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five ids fill slots 1 to 5. Slot 0 is the root container, found by its binding tag, so
    // mapBindings gets an array of size 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363550, 1);
    sViewsWithIds.put(2131363853, 2);
    sViewsWithIds.put(R.id.separator, 3);
    sViewsWithIds.put(2131363854, 4);
    sViewsWithIds.put(2131362048, 5);
  }

  public MyrButtonLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MyrButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each field takes the view at its index: button is slot 5, detailView slot 4 and separator
    // slot 3.
    super(bindingComponent, root
        , (MyrRoundedButton) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
    );
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 marks a full pass. With no variables and no observed fields, it is the only flag
      // this binding sets after construction.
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

/*
 * Concrete binding for the button-with-image layout. It resolves eight views through mapBindings
 * and hands them to the base class. The layout has no expressions, so each rebind only clears the
 * dirty flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

public final class ButtonImageBindingImpl extends ButtonImageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 1 to 7 of the bindings array. Slot 0 is the root, found by its binding tag,
    // so the array size is 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circleView, 1);
    sViewsWithIds.put(R.id.imageView2, 2);
    sViewsWithIds.put(R.id.valueTextView, 3);
    sViewsWithIds.put(R.id.titleTextView, 4);
    sViewsWithIds.put(com.instabug.all.R.id.separator, 5);
    sViewsWithIds.put(R.id.textView, 6);
    sViewsWithIds.put(2131362047, 7);
  }

  public ButtonImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ButtonImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Fields are filled by slot index, not by their order in the id table, so each field gets
    // whatever view its index holds; for example titleView gets slot 1, the view with id
    // circleView.
    super(bindingComponent, root
        , (Button) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (View) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
    );
    // Clears the root's binding tag once mapping is done, then setRootTag links this binding to
    // root.
    this.layout.setTag(null);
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
    // With no expressions, the only work is resetting the flag that invalidateAll set, which turns
    // hasPendingBindings false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

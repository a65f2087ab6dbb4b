/*
 * Concrete binding for the document row. It resolves seven views and clears their binding tags,
 * then tracks labelText with a dirty bit so that executeBindings rewrites titleText's tag only
 * after a set or a full invalidation.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.R;

/**
 * Binding whose only expression writes labelText into titleText's tag.
 */
public final class DocumentItemBindingImpl extends DocumentItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids fill slots 2 to 6. Slots 0 and 1 are the root and titleText, which mapBindings finds by
    // their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ic_generic_item_line, 2);
    sViewsWithIds.put(R.id.pdf_size, 3);
    sViewsWithIds.put(R.id.ic_generic_warning, 4);
    sViewsWithIds.put(R.id.ic_generic_item_line_chevron, 5);
    sViewsWithIds.put(R.id.ic_generic_item_line_download_icon, 6);
  }

  public DocumentItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DocumentItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
    );
    this.rootLayout.setTag(null);
    // Binding tags are spent once mapBindings has run; clearing titleText's also leaves its tag
    // free to hold labelText.
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-pass bit, outside the two bits in the flag mapping; executeBindings treats
      // it like a labelText change.
      mDirtyFlags = 0x4L;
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
    // Id 96 sets labelText, marks bit 0x2, notifies observers and schedules a rebind. Id 65 only
    // stores the drawable. Any other id returns false, so the caller learns this layout has no
    // such variable.
    if (65 == variableId) {
      this.iconDrawable = (Drawable) variable;
    } else if (96 == variableId) {
      this.labelText = (String) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(96);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String labelText = this.labelText;

    // Mask 0x6 covers a labelText set (0x2) and a full pass (0x4). After setVariable(96, "A") the
    // flags are 0x2, so the tag becomes "A".
    if ((dirtyFlags & 0x6L) != 0) {
      this.titleText.setTag(labelText);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): iconDrawable
      flag 1 (0x2L): labelText
  flag mapping end*/
}

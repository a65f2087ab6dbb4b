/*
 * Binds the chart layout's three tagged views and shows either the bar chart or the progress bar,
 * depending on the enabled flag. setVariable stores the flag and sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings runs the visibility update when either bit is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public final class ChargeChartBindingImpl extends ChargeChartBinding {
  /**
   * Both are null because all three views are found by tag, so mapBindings needs no include or id
   * table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ChargeChartBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ChargeChartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (BarChart) bindings[1], (ProgressBar) bindings[2]);
    this.chartContainer.setTag(null);
    this.barChart.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is covered by the 0x3 mask in executeBindings, so invalidation reapplies both
        // visibilities.
        mDirtyFlags = 2L;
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
    boolean variableSet = true;
    // 105 is the enabled variable id. The cast unboxes the value, so null throws
    // NullPointerException and a non-Boolean throws ClassCastException.
    if (105 == variableId) {
      this.enabled = (boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(105);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int barchartCompoundVisibility = 0;
    int progressBarCompoundVisibility = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean Enabled = this.enabled;
    if ((dirtyFlags & 0x3L) != 0) {
        // Bits 0x4 to 0x20 only record the chosen branch in the local copy and are never read
        // afterwards.
        if((dirtyFlags & 0x3L) != 0) {
            if(Enabled) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }

        // The two views always get opposite visibility: true gives the chart VISIBLE and the
        // progress bar GONE, and false gives the reverse.
        barchartCompoundVisibility = Enabled ? View.VISIBLE : View.GONE;
        progressBarCompoundVisibility = Enabled ? View.GONE : View.VISIBLE;
    }
    // When neither bit is set, the zero defaults are never applied and both views keep their
    // current visibility.
    if ((dirtyFlags & 0x3L) != 0) {
        this.barChart.setVisibility(barchartCompoundVisibility);
        this.progressBar.setVisibility(progressBarCompoundVisibility);
    }
  }
}

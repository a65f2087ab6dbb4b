/*
 * Concrete binding for the calendar collapse header that turns clicks on the title and the arrows
 * into date navigation calls on the activity. Each view gets a PositionClickListener that reports
 * a fixed position number back to onPositionClicked, which reads the current activity at click
 * time. Bit 0x1 marks a new activity and bit 0x2 a full refresh; only the full refresh attaches
 * the listeners.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelderio.kamereonui.features.battery.history.ChargeHistoryActivity;

public final class CalendarCollapseViewBindingImpl extends CalendarCollapseViewBinding implements PositionClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  /**
   * Listeners keyed by position: 1 for the title, 2 for the next arrow and 3 for the previous
   * arrow, as attached in executeBindings.
   */
  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  public CalendarCollapseViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CalendarCollapseViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array indices follow the layout: 0 is the root, 1 the title, 2 the next arrow and 3 the
    // previous arrow.
    super(bindingComponent, root, (TextView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0]);
    this.title.setTag(null);
    this.previousArrow.setTag(null);
    this.nextArrow.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    mCallback3 = new PositionClickListener(this, 3);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback2 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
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
    if (BindingVariables.ACTIVITY == variableId) {
      this.activity = (ChargeHistoryActivity) variable;
      synchronized (this) {
        // executeBindings never tests the activity bit. The listeners read this.activity when
        // clicked, so a new activity takes effect without rebinding any view.
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BindingVariables.ACTIVITY);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets 0x2, so the listeners are attached on the first bind and again after
    // any later invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      this.title.setOnClickListener(this.mCallback1);
      this.previousArrow.setOnClickListener(this.mCallback3);
      this.nextArrow.setOnClickListener(this.mCallback2);
    }
  }

  @Override
  public final void onPositionClicked(int position) {
    // With a null activity every click does nothing. Positions 1 and 3 both go to the previous
    // date, and position 2 goes to the next date.
    switch(position) {
      case 1: {
        ChargeHistoryActivity listener = this.activity;
        boolean listenerActivity = (listener != null);
        if (listenerActivity) {
          listener.onPreviousCalendarDate();
        }
        break;
      }
      case 2: {
        ChargeHistoryActivity listener = this.activity;
        boolean listenerActivity = (listener != null);
        if (listenerActivity) {
          listener.onNextCalendarDate();
        }
        break;
      }
      case 3: {
        ChargeHistoryActivity listener = this.activity;
        boolean listenerActivity = (listener != null);
        if (listenerActivity) {
          listener.onPreviousCalendarDate();
        }
        break;
      }
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

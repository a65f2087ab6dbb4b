/*
 * Concrete binding for the monthly charge summary header that shows the month, fills the two
 * totals from the wording map and sends arrow clicks to the activity. Each setter stores its
 * value, sets a dirty bit (0x1 view model, 0x2 activity, 0x4 wording) and requests a rebind;
 * invalidateAll sets 0x8 for a full refresh. executeBindings takes and clears the bits under the
 * lock, then updates only the views whose inputs changed. Clicks arrive as PositionClickListener
 * positions and read the activity at click time.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelderio.kamereonui.R;
import com.pelderio.kamereonui.features.battery.history.ChargeHistoryActivity;
import com.pelderio.kamereonui.widget.CustomConstraintLayout;

import java.util.Map;

public final class MonthlyHeaderOverviewBindingImpl extends MonthlyHeaderOverviewBinding implements PositionClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no expressions. Their indices, 6 to 10, follow the root at 0 and
    // the bound views at 1 to 5.
    sViewsWithIds.put(R.id.middle_guideline, 6);
    sViewsWithIds.put(R.id.totalChargesNumber, 7);
    sViewsWithIds.put(R.id.icon_charge, 8);
    sViewsWithIds.put(R.id.totalChargesDuration, 9);
    sViewsWithIds.put(R.id.icon_charge_remaining, 10);
  }

  private long mDirtyFlags = -1L;

  /**
   * Position 1 belongs to the next button and position 2 to the previous button, matching
   * executeBindings and onPositionClicked.
   */
  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback1;

  public MonthlyHeaderOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private MonthlyHeaderOverviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The constructor order differs from the index order: for example, monthLabel is index 3,
    // previousButton 2, nextButton 1, the duration value 5 and the count value 4.
    super(bindingComponent, root, (TextView) bindings[3], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (Guideline) bindings[6], (CustomConstraintLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4]);
    this.monthLabel.setTag(null);
    this.previousButton.setTag(null);
    this.nextButton.setTag(null);
    this.root.setTag(null);
    this.totalChargesDurationValue.setTag(null);
    this.totalChargesNumberValue.setTag(null);
    setRootTag(root);
    mCallback2 = new PositionClickListener(this, 2);
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces the bits instead of OR-ing them in, because a full refresh covers every partial
      // change.
      mDirtyFlags = 0x8L;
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
    if (BindingVariables.VIEW_MODEL == variableId) {
      setViewModel((ChargeSummaryEntity) variable);
    }
    else if (BindingVariables.ACTIVITY == variableId) {
      setActivity((ChargeHistoryActivity) variable);
    }
    else if (BindingVariables.WORDING == variableId) {
      setWording((Map<String, String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(ChargeSummaryEntity ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  public final void setActivity(ChargeHistoryActivity Activity) {
    this.activity = Activity;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.ACTIVITY);
    super.requestRebind();
  }

  @Override
  public final void setWording(Map<String, String> Wording) {
    this.wording = Wording;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.WORDING);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are copied to locals once, so every update in this pass uses the same values even
    // if a setter runs meanwhile.
    ChargeSummaryEntity viewModel = this.viewModel;
    Map<String, String> wording = this.wording;
    java.lang.String wordingOrKeyTotalChargeTime = null;
    java.lang.String viewModelMonth = null;
    java.lang.String wordingOrKeyTotalChargeDone = null;
    // 0x9 means view model (0x1) or full refresh (0x8). A null view model leaves the month null,
    // and the label is not touched.
    if ((dirtyFlags & 0x9L) != 0) {
      if (viewModel != null) {
        viewModelMonth = viewModel.getMonth();
      }
    }
    // 0xc means wording (0x4) or full refresh (0x8). For example, after only setActivity the flags
    // are 0x2, so neither the text nor the month is touched.
    if ((dirtyFlags & 0xcL) != 0) {
      wordingOrKeyTotalChargeTime = MiscExtensionsKt.getOrKey(wording,"charge_history_total_time");
      wordingOrKeyTotalChargeDone = MiscExtensionsKt.getOrKey(wording,"charge_history_total_done");
    }
    if ((dirtyFlags & 0x9L) != 0 && viewModelMonth != null) {
      MonthYearFormatter.setMonthYearFormat(this.monthLabel, viewModelMonth);
    }
    // Listeners are attached only on a full refresh. The activity bit is not needed here because
    // onPositionClicked reads this.activity when clicked.
    if ((dirtyFlags & 0x8L) != 0) {
      this.previousButton.setOnClickListener(this.mCallback2);
      this.nextButton.setOnClickListener(this.mCallback1);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdapters.setText(this.totalChargesDurationValue, wordingOrKeyTotalChargeTime);
      BindingAdapters.setText(this.totalChargesNumberValue, wordingOrKeyTotalChargeDone);
    }
  }

  @Override
  public final void onPositionClicked(int position) {
    // Any position other than 1 or 2 is ignored, as is a click while no activity is set.
    switch(position) {
      case 1: {
        ChargeHistoryActivity listener = this.activity;
        boolean listenerActivity = (listener != null);
        if (listenerActivity) {
          listener.onNextCalendarDate();
        }
        break;
      }
      case 2: {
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

/*
 * Abstract binding for the monthly charge summary header. It exposes the header's views, from the
 * month label and navigation arrows to the total duration and count text, and holds the three
 * inputs the bound values come from. MonthlyHeaderOverviewBindingImpl implements the setters, and
 * ActivityChargeHistoryBindingImpl forwards its activity and wording into them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelderio.kamereonui.features.battery.history.ChargeHistoryActivity;
import com.pelderio.kamereonui.widget.CustomConstraintLayout;

import java.util.Map;

public abstract class MonthlyHeaderOverviewBinding extends ViewDataBinding {
  public final TextView monthLabel;

  public final AppCompatImageView iconCharge;

  public final AppCompatImageView iconChargeRemaining;

  public final AppCompatImageView previousButton;

  public final AppCompatImageView nextButton;

  /**
   * Used only for layout; no value is bound to it.
   */
  public final Guideline middleGuideline;

  public final CustomConstraintLayout root;

  public final TextView totalChargesDurationLabel;

  public final TextView totalChargesDurationValue;

  public final TextView totalChargesNumberLabel;

  public final TextView totalChargesNumberValue;

  /**
   * Supplies the month shown in monthLabel.
   */
  protected ChargeSummaryEntity viewModel;

  /**
   * Receives previous and next date calls when the arrows are clicked. It may be null, and then
   * clicks do nothing.
   */
  protected ChargeHistoryActivity activity;

  /**
   * Text lookup that is read by key for the two totals values.
   */
  protected Map<String, String> wording;

  protected MonthlyHeaderOverviewBinding(Object _bindingComponent, View _root,
      TextView monthLabel, AppCompatImageView iconCharge,
      AppCompatImageView iconChargeRemaining, AppCompatImageView previousButton,
      AppCompatImageView nextButton, Guideline middleGuideline, CustomConstraintLayout root,
      TextView totalChargesDurationLabel, TextView totalChargesDurationValue,
      TextView totalChargesNumberLabel, TextView totalChargesNumberValue) {
    // Zero local fields: nothing in this layout is observed for changes.
    super(_bindingComponent, _root, 0);
    this.monthLabel = monthLabel;
    this.iconCharge = iconCharge;
    this.iconChargeRemaining = iconChargeRemaining;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.middleGuideline = middleGuideline;
    this.root = root;
    this.totalChargesDurationLabel = totalChargesDurationLabel;
    this.totalChargesDurationValue = totalChargesDurationValue;
    this.totalChargesNumberLabel = totalChargesNumberLabel;
    this.totalChargesNumberValue = totalChargesNumberValue;
  }

  public abstract void setViewModel(ChargeSummaryEntity viewModel);

  public abstract void setActivity(ChargeHistoryActivity activity);

  public abstract void setWording(Map<String, String> wording);

  public ChargeSummaryEntity getViewModel() {
    return viewModel;
  }

  public ChargeHistoryActivity getActivity() {
    return activity;
  }

  public Map<String, String> getWording() {
    return wording;
  }
}

/*
 * Declares the binding for the car status screen. It exposes the rounded action button, the swipe
 * refresh, the scroll view, several frame containers and seven included item bindings. It holds an
 * action button model, a wording map and a car settings view model as bound variables. The
 * constructor stores each view and registers every included binding as contained, so the concrete
 * subclass can push values into the included bindings and run them within its own pass.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelderio.myrui.buttons.MyrRoundedButton;

import java.util.Map;

public abstract class CarStatusFragmentBinding extends ViewDataBinding {
  public final MyrRoundedButton btnAction;
  public final FrameLayout carHeaderContainer;
  public final FrameLayout chargeSchedule;
  public final FrameLayout chargeScheduleContainer;
  public final CarStatusItemLottieBinding chargeHistoryItem;
  public final CardInfoBaseBinding characteristicsItem;
  public final ServiceItemBaseBinding ecoDriveItem;
  public final ServiceItemBaseBinding ecoItem;
  public final FrameLayout dynamicMileageContainer;
  public final FrameLayout hvacContainer;
  public final FrameLayout hvacScheduleContainer;
  public final CardInfoBaseBinding pincodeItem;
  public final CardInfoBaseBinding quotationItem;
  public final ScrollView scrollView;
  public final VehicleActionsBinding stateToggle;
  public final SwipeRefreshLayout swipeRefresh;
  public final LinearLayout tabContainer;

  /**
   * Bound variables written by the setters and read during each binding pass; each stays null
   * until it is set.
   */
  protected ActionButtonModel mItem;
  protected Map<String, String> mWording;
  protected CarSettingsViewModel mViewModel;

  protected CarStatusFragmentBinding(Object _bindingComponent, View _root,
      MyrRoundedButton btnAction, FrameLayout carHeaderContainer, CardInfoBaseBinding quotationItem,
      LinearLayout tabContainer, CardInfoBaseBinding characteristicsItem, ServiceItemBaseBinding ecoItem,
      FrameLayout chargeScheduleContainer, FrameLayout chargeSchedule, ServiceItemBaseBinding ecoDriveItem,
      FrameLayout dynamicMileageContainer, FrameLayout hvacContainer, FrameLayout hvacScheduleContainer,
      CarStatusItemLottieBinding chargeHistoryItem, CardInfoBaseBinding pincodeItem,
      VehicleActionsBinding stateToggle, SwipeRefreshLayout swipeRefresh, ScrollView scrollView) {
    // Reserves eleven local field slots for observed objects, matching the slots 0 to 10 that the
    // subclass handles in onFieldChange.
    super(_bindingComponent, _root, 11);
    this.btnAction = btnAction;
    this.carHeaderContainer = carHeaderContainer;
    this.quotationItem = quotationItem;
    // Marking an included binding as contained makes this binding its container, so the child's
    // rebind requests go through this binding. Each of the seven included bindings gets this call
    // right after its field is stored.
    setContainedBinding(this.quotationItem);
    this.tabContainer = tabContainer;
    this.characteristicsItem = characteristicsItem;
    setContainedBinding(this.characteristicsItem);
    this.ecoItem = ecoItem;
    setContainedBinding(this.ecoItem);
    this.chargeScheduleContainer = chargeScheduleContainer;
    this.chargeSchedule = chargeSchedule;
    this.ecoDriveItem = ecoDriveItem;
    setContainedBinding(this.ecoDriveItem);
    this.dynamicMileageContainer = dynamicMileageContainer;
    this.hvacContainer = hvacContainer;
    this.hvacScheduleContainer = hvacScheduleContainer;
    this.chargeHistoryItem = chargeHistoryItem;
    setContainedBinding(this.chargeHistoryItem);
    this.pincodeItem = pincodeItem;
    setContainedBinding(this.pincodeItem);
    this.stateToggle = stateToggle;
    setContainedBinding(this.stateToggle);
    this.swipeRefresh = swipeRefresh;
    this.scrollView = scrollView;
  }

  public abstract void setItem(ActionButtonModel item);

  public abstract void setWording(Map<String, String> wording);

  public abstract void setViewModel(CarSettingsViewModel viewModel);
}

/*
 * Abstract data binding for the charge history screen. It holds the toolbar, the list and the
 * nested monthly header binding, and it declares setters for the activity and the wording map.
 * ActivityChargeHistoryBindingImpl implements those setters and forwards both values into the
 * header.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.kamereonui.features.battery.history.ChargeHistoryActivity;

import java.util.Map;

public abstract class ActivityChargeHistoryBinding extends ViewDataBinding {
  public final MonthlyHeaderOverviewBinding monthlyHeader;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  protected ChargeHistoryActivity activity;

  protected Map<String, String> wording;

  protected ActivityChargeHistoryBinding(Object _bindingComponent, View _root,
      MonthlyHeaderOverviewBinding monthlyHeader, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, 1);
    this.monthlyHeader = monthlyHeader;
    // Marks the header as contained in this binding, so the header's updates run through this one.
    setContainedBinding(this.monthlyHeader);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(ChargeHistoryActivity activity);

  public abstract void setWording(Map<String, String> wording);

  public ChargeHistoryActivity getActivity() {
    return activity;
  }

  public Map<String, String> getWording() {
    return wording;
  }
}

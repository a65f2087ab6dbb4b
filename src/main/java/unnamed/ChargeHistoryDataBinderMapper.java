/*
 * Maps this module's layout resource ids to their generated binding classes, so the data binding
 * library can build the right binding for an inflated view. getDataBinder turns the layout id into
 * a local index, checks that the root view's tag names the same layout, and constructs the
 * matching binding. getLayoutId does the reverse lookup, from tag text to layout id.
 * collectDependencies lists the mappers of other modules, so their layouts are resolved too.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.pelderio.kamereonui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChargeHistoryDataBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this module does not own.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

  static {
    LAYOUT_IDS.put(R.layout.activity_charge_history, 1);
    LAYOUT_IDS.put(R.layout.calendar_collapse_view, 2);
    LAYOUT_IDS.put(R.layout.monthly_header_overview, 3);
    LAYOUT_IDS.put(R.layout.toolbar_activity, 4);
    LAYOUT_IDS.put(R.layout.toolbar_fragment_activity, 5);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A layout of this module must carry its binding tag on the root view; without the tag
        // there is no way to confirm which layout was inflated.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each layout accepts exactly one tag string, the same one listed in
          // InnerLayoutIdLookup; any other value throws.
          if ("layout/activity_charge_history_0".equals(tag)) {
            return new ActivityChargeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_history is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/calendar_collapse_view_0".equals(tag)) {
            return new CalendarCollapseViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_collapse_view is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/monthly_header_overview_0".equals(tag)) {
            return new MonthlyHeaderOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for monthly_header_overview is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/toolbar_activity_0".equals(tag)) {
            return new ActivityToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_activity is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/toolbar_fragment_activity_0".equals(tag)) {
            return new ToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_fragment_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // With no views there is nothing to inspect. Otherwise only the first view's tag is checked,
    // and every path returns null.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same not-found value that getDataBinder uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new CoreBindingMapper());
    result.add(new SurveyDataBinderMapper());
    result.add(new MainDataBinderMapper());
    result.add(new EmptyBindingMapper());
    result.add(new StatusBindingMapper());
    result.add(new DataBinderMapperImpl2());
    result.add(new ConsentBinderMapper());
    result.add(new ToolbarBindingMapper());
    return result;
  }

  /**
   * Keeping the map in a nested class delays building it until getLayoutId first reads sKeys.
   */
  static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_charge_history_0", R.layout.activity_charge_history);
      sKeys.put("layout/calendar_collapse_view_0", R.layout.calendar_collapse_view);
      sKeys.put("layout/monthly_header_overview_0", R.layout.monthly_header_overview);
      sKeys.put("layout/toolbar_activity_0", R.layout.toolbar_activity);
      sKeys.put("layout/toolbar_fragment_activity_0", R.layout.toolbar_fragment_activity);
    }
  }
}

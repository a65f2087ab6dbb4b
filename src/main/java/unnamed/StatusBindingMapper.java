/*
 * Creates data bindings for the status item and status panel layouts. A layout resource id is
 * first mapped to a local constant through sLayoutIds. The root view's tag must then equal that
 * layout's expected tag string before the matching binding class is built. getLayoutId runs the
 * reverse lookup from tag to layout resource id, and collectDependencies lists five other mappers
 * that the framework also consults.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.pelderio.myrui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A Mapper that provides Data Binding for the status item and status panel layouts.
 */
public final class StatusBindingMapper extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 marks a
   * layout this mapper doesn't handle.
   */
  private static final int LAYOUT_LAYOUTSTATUSITEM = 1;

  private static final int LAYOUT_LAYOUTSTATUSPANEL = 2;

  private static final SparseIntArray sLayoutIds = new SparseIntArray(2);

  static {
    sLayoutIds.put(R.layout.layout_status_item, LAYOUT_LAYOUTSTATUSITEM);
    sLayoutIds.put(R.layout.layout_status_panel, LAYOUT_LAYOUTSTATUSPANEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown layout ids give 0, skip the tag checks and fall through to return null.
    int localizedLayoutId = (sLayoutIds.get(layoutId));
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        // A layout from this table must carry a tag; a missing tag throws instead of returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LAYOUTSTATUSITEM: {
          // The tag must match exactly. For example, a view tagged "layout/layout_status_panel_0"
          // passed with the item layout id throws IllegalArgumentException.
          if ("layout/layout_status_item_0".equals(tag)) {
            return new StatusItemBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_status_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTSTATUSPANEL: {
          if ("layout/layout_status_panel_0".equals(tag)) {
            return new StatusPanelBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_status_panel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = (sLayoutIds.get(layoutId));
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, but all the views go to the binding.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LAYOUTSTATUSITEM: {
          if ("layout/layout_status_item_0".equals(tag)) {
            return new StatusItemBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_status_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTSTATUSPANEL: {
          if ("layout/layout_status_panel_0".equals(tag)) {
            return new StatusPanelBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_status_panel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and an unknown tag both give 0.
    Integer tmpVal = LayoutTagHolder.sLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is rebuilt on each call with new mapper instances.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new CoreBindingMapper());
    result.add(new SurveyDataBinderMapper());
    result.add(new EmptyBindingMapper());
    result.add(new DataBinderMapperImpl2());
    result.add(new ConsentBinderMapper());
    return result;
  }

  static final class LayoutTagHolder {
    static final HashMap<String, Integer> sLayoutIds = new HashMap<String, Integer>(2);

    static {
      // These keys must match the tag strings checked in getDataBinder.
      sLayoutIds.put("layout/layout_status_item_0", R.layout.layout_status_item);
      sLayoutIds.put("layout/layout_status_panel_0", R.layout.layout_status_panel);
    }
  }
}

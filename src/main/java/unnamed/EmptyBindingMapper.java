/*
 * Data binding mapper with no layouts of its own: its layout table and its tag table are both
 * empty, so every lookup misses. Both getDataBinder overloads therefore return null, and
 * getLayoutId returns 0. collectDependencies hands the framework a CoreBindingMapper to consult
 * instead.
 */
package unnamed;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A Mapper for a module without data-bound layouts of its own.
 */
public final class EmptyBindingMapper extends DataBinderMapper {

  private static final SparseIntArray sLayoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, so with the empty table this check is false
    // and no tag is demanded.
    if ((sLayoutIds.get(layoutId)) > 0) {
      if ((view.getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty view arrays return null before views[0] is touched.
    if (views == null || views.length == 0) {
      return null;
    }
    if ((sLayoutIds.get(layoutId)) > 0) {
      if ((views[0].getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0.
    Integer tmpVal = LayoutTagHolder.sLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new CoreBindingMapper());
    return result;
  }

  static final class LayoutTagHolder {
    static final HashMap<String, Integer> sLayoutIds = new HashMap<String, Integer>(0);
  }
}

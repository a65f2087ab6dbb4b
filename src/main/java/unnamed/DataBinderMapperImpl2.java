/*
 * Answers data-binding lookups by layout id, layout name and BR id, but its own tables are empty,
 * so each lookup ends in null or 0. collectDependencies names CoreBindingMapper as its one
 * dependency mapper.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.databinding.DataBinderMapper;

public final class DataBinderMapperImpl2 extends DataBinderMapper {

    /**
     * Starts with no entries and nothing here fills it, so get returns 0 for any layoutId and both
     * getDataBinder overloads take their null branch.
     */
    private static final SparseIntArray viewIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (viewIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }

        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty views array returns null before views[0] is read; a known layout whose
        // first view has no tag throws instead.
        if (views != null && views.length != 0 && viewIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }

        return null;
    }

    @Override
    public final int getLayoutId(String s) {
        if (s == null) {
            return 0;
        } else {
            Integer tmpVal = DataBinderMapperImpl2.LayoutIdHolder.layoutIds.get(s);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new CoreBindingMapper());
        return result;
    }

    /**
     * Holder class, so layoutIds is built only when this class is first touched, which is the
     * first getLayoutId call with a non-null name.
     */
    static final class LayoutIdHolder {

        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}

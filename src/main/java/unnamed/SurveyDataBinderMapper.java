/*
 * Data binding mapper that maps no layouts itself. Its lookup table and key array are empty, so it
 * resolves no layout id and returns no binding, and it names two further mappers through
 * collectDependencies.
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

public final class SurveyDataBinderMapper extends DataBinderMapper {
    /**
     * A SparseIntArray returns 0 for absent keys, so with no entries the > 0 tag checks below
     * never pass.
     */
    private static final SparseIntArray EMPTY_KEYS = new SparseIntArray(0);

    @Override
    public final int getLayoutId(String layoutName) {
        Integer tmpVal;
        if (layoutName == null) {
           return 0;
        }
        // An unknown name yields null, which becomes 0 just like a null name.
        tmpVal = DataBindingLookup.LOOKUP_TABLE.get(layoutName);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {

        if (EMPTY_KEYS.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return early, so views[0] is never read out of bounds.
        if(views == null || views.length == 0)
            return null;

        if(EMPTY_KEYS.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two dependent mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(2);
        arrayList.add(new CoreBindingMapper());
        arrayList.add(new DataBinderMapperImpl2());
        return arrayList;
    }

    static final class DataBindingLookup {
        static final HashMap<String, Integer> LOOKUP_TABLE = new HashMap<String, Integer>(0);
    }
}

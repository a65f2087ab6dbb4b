/*
 * Data binding mapper that produces no bindings itself and passes the work on to the five mappers
 * returned by collectDependencies. Its tag table and layout-id table start empty. With them as
 * shown, both getDataBinder overloads return null and getLayoutId returns 0.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.databinding.DataBinderMapper;

public final class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray sRequiresTag = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutResId) {
        // A layout marked in sRequiresTag must arrive with a view tag; with the table empty, get
        // returns 0 and the check is skipped.
        if (sRequiresTag.get(layoutResId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutResId) {
        // A null or empty array has no first view to check, so it returns null before reading
        // views[0].
        if (views == null || views.length == 0) {
            return null;
        }
        if (sRequiresTag.get(layoutResId) > 0) {
            if (views[0].getTag() == null) {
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
        // Unknown tags, like a null tag, map to 0.
        final Integer tmpVal = LayoutIds.sLayoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new CoreBindingMapper());
        result.add(new SurveyDataBinderMapper());
        result.add(new ViewDataBinderMapper());
        result.add(new DataBinderMapperImpl2());
        result.add(new ConsentBinderMapper());
        return result;
    }

    static final class LayoutIds {
        static final HashMap<String, Integer> sLayoutIds = new HashMap<String, Integer>(0);
    }
}

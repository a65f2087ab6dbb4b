/*
 * Data-binding mapper whose own tables, tagRequiredIds and layoutIdByTag, are created empty. Both
 * getDataBinder methods return null in every case, and getLayoutId answers from the tag map.
 * Actual binding rests with the six mappers that collectDependencies lists, for a merged mapper to
 * consult.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ToolbarBindingMapper extends DataBinderMapper {
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int mappedId;
        // A positive entry demands a tagged view and throws a RuntimeException when the tag is
        // missing; otherwise null is returned either way.
        if((mappedId = tagRequiredIds.get(layoutId)) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array returns null; only the first view's tag is checked.
        if(views != null && views.length != 0) {
            int mappedId;
            if((mappedId = tagRequiredIds.get(layoutId)) > 0) {
                if(views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, which DataBindingUtil treats as no layout; unknown tags also give
        // 0.
        if(tag == null) {
            return 0;
        } else {
            Integer layoutId;
            return (layoutId = LayoutIds.layoutIdByTag.get(tag)) == null?0:layoutId.intValue();
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(6);
        mappers.add(new CoreBindingMapper());
        mappers.add(new SurveyDataBinderMapper());
        mappers.add(new ViewDataBinderMapper());
        mappers.add(new FeatureDataBinderMapper());
        mappers.add(new DataBinderMapperImpl2());
        mappers.add(new ConsentBinderMapper());
        return mappers;
    }

    static final class LayoutIds {
        static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(0);
    }
}

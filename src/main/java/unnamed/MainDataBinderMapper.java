/*
 * Data-binding mapper that owns no layouts: its layout and key tables are empty, so it resolves
 * nothing itself and lists seven other mappers through collectDependencies for the framework to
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

public final class MainDataBinderMapper extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown id, and with layoutIds empty every lookup
        // yields 0, so the tag check is skipped and null, meaning no binding from this mapper, is
        // returned.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no root view to inspect and returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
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
        // keyIds is empty, so every tag, like a null one, maps to 0.
        Integer tmpVal = KeyLookup.keyIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The dependencies are returned in the order added; the list includes
        // ViewDataBinderMapper, which has dependencies of its own.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new CoreBindingMapper());
        result.add(new SurveyDataBinderMapper());
        result.add(new ViewDataBinderMapper());
        result.add(new DataBinderMapperImpl());
        result.add(new DataBinderMapperImpl2());
        result.add(new ConsentBinderMapper());
        result.add(new ToolbarBindingMapper());
        return result;
    }

    static final class KeyLookup {
        final static HashMap<String, Integer> keyIds = new HashMap<>(0);
    }
}

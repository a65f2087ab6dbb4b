/*
 * Data-binding mapper with empty layout and key tables, so it resolves no layouts itself and hands
 * lookups on to four dependency mappers; MainDataBinderMapper lists it among its own.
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

public final class ViewDataBinderMapper extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // layoutIds has no entries, so get returns 0 for every id, the tag check never runs, and
        // null, meaning no binding here, is returned.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Null and empty arrays return null at once; otherwise only the first view's tag is
        // considered, and the lookup is 0 for every id.
        if (view != null) {
            if (view.length == 0) {
                return null;
            }
            if (layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        } else {
            return null;
        }
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            // keyIds is empty, so every non-null tag also yields 0.
            Integer tmpVal = Key.keyIds.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Four dependencies, each also present in MainDataBinderMapper's list of seven.
        List<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new CoreBindingMapper());
        result.add(new SurveyDataBinderMapper());
        result.add(new DataBinderMapperImpl2());
        result.add(new ConsentBinderMapper());
        return result;
    }

    static final class Key {
        final static HashMap<String, Integer> keyIds = new HashMap<>(0);
    }
}

/*
 * Acts as a data-binding mapper that resolves no bindings itself: both getDataBinder overloads
 * return null after a tag check, and getLayoutId answers from a name map. collectDependencies
 * hands back five further mappers, which the data-binding runtime then consults for the actual
 * bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AppDataBinderMapper extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    static final class LayoutIdHolder {
        static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // SparseIntArray.get yields 0 for an absent key, so a view without a tag is rejected only
        // when its layout id maps to a positive value.
        if (layoutIds.get(i) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // A null or empty array skips the check; otherwise only the first root view's tag is
        // inspected.
        if (viewArr != null && viewArr.length != 0 && layoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null name and a name missing from the map both give 0.
        if (str == null || (num = LayoutIdHolder.layoutIdMap.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new SurveyDataBinderMapper());
        arrayList.add(new ViewDataBinderMapper());
        arrayList.add(new DataBinderMapperImpl2());
        arrayList.add(new ConsentBinderMapper());
        return arrayList;
    }
}

/*
 * Maps layout resource ids and root-view tags to the concrete binding classes of four layouts.
 * getDataBinder turns a layout id into a local index from 1 to 4 through layoutIds, checks the
 * view's tag against the expected "_0" tag, and constructs the matching binding. getLayoutId does
 * the reverse lookup, from tag to layout id, through LayoutTagMap. collectDependencies returns the
 * other mappers that lookups for layouts not listed here can fall through to.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelderio.help.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.databinding.DataBinderMapper;

public final class ContactUsDataBinderMapper extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout does not belong to this mapper.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.activity_write_to_dealer, 1);
        layoutIds.put(R.layout.fragment_contact_us, 2);
        layoutIds.put(R.layout.fragment_write_to_dealer, 3);
        layoutIds.put(R.layout.item_contact_us_cta, 4);
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
            final int layoutId) {
        // Example: R.layout.fragment_contact_us gives 2 and builds a FragmentContactUsBinding. An
        // unrelated layout gives 0, skips the block and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is what identifies the inflated layout variant. A known layout id with no
            // tag is an error, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must match exactly. A known layout id with a different tag throws
                    // instead of returning null.
                    if ("layout/activity_write_to_dealer_0".equals(tag)) {
                        return new ActivityWriteToDealerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_write_to_dealer is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_contact_us_0".equals(tag)) {
                        return new FragmentContactUsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_write_to_dealer_0".equals(tag)) {
                        return new FragmentWriteToDealerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_write_to_dealer is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/item_contact_us_cta_0".equals(tag)) {
                        return new ItemContactUsCtaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contact_us_cta is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views,
            final int layoutId) {
        // None of the four layouts is handled as a multi-root layout. After the tag check this
        // overload returns null, or throws when the first view of a known layout has no tag.
        if(views == null || views.length == 0) {
            return  null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(final String tag) {
        // A null tag maps to 0, the value meaning "unknown layout".
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        // A tag missing from the map also yields 0 rather than unboxing null.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, because this mapper holds no id-to-name table.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new SurveyDataBinderMapper());
        result.add(new MainDataBinderMapper());
        result.add(new EmptyBindingMapper());
        result.add(new StatusBindingMapper());
        result.add(new AppDataBinderMapper());
        result.add(new DataBinderMapperImpl2());
        result.add(new ConsentBinderMapper());
        return result;
    }

    /**
     * Reverse table from tag string to layout id, read only by getLayoutId. Its keys are the same
     * tags that getDataBinder checks.
     */
    static final class LayoutTagMap {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);

        static {
            tagToLayoutId.put("layout/activity_write_to_dealer_0", R.layout.activity_write_to_dealer);
            tagToLayoutId.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
            tagToLayoutId.put("layout/fragment_write_to_dealer_0", R.layout.fragment_write_to_dealer);
            tagToLayoutId.put("layout/item_contact_us_cta_0", R.layout.item_contact_us_cta);
        }
    }
}

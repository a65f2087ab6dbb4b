/*
 * Answers data binding's lookups for seven layouts of the payment-card module. A layout id is
 * first translated through LAYOUT_IDS into a local number from 1 to 7, and 0 means the layout is
 * not this module's. The root view's tag must then match the expected tag exactly before the
 * binding is built. LayoutTags runs the opposite way, from tag to layout id. Adding a layout means
 * adding it to both tables and to both getDataBinder switches.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelderio.paymentcard.R;

import java.util.HashMap;

/**
 * Data binding mapper of the payment-card module (the tree holds its bindings but not its mapper).
 * The app mapper lists the module mappers in the order of the modules' packages, and this one
 * comes right after the myrui module's StatusBindingMapper, where com.pelderio.paymentcard falls.
 * form_payment_card is a merge layout, so its binding is built from the views it added.
 */
public final class SharedDataBinderMapper extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, which is why the local numbers start at 1.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(7);

    static {
        LAYOUT_IDS.put(R.layout.activity_payment_card_registration, 1);
        LAYOUT_IDS.put(R.layout.form_payment_card, 2);
        LAYOUT_IDS.put(R.layout.fragment_debit_payment_card_dialog, 3);
        LAYOUT_IDS.put(R.layout.fragment_payment_car_registration, 4);
        LAYOUT_IDS.put(R.layout.fragment_payment_card_management, 5);
        LAYOUT_IDS.put(R.layout.fragment_rename_payment_card, 6);
        LAYOUT_IDS.put(R.layout.layout_update_payment_card, 7);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For R.layout.form_payment_card this gives 2 and leads to a CardFormBindingImpl; for
        // another module's layout it gives 0 and the method returns null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Any view of a known layout without a tag is an error here, never a fall-through to
            // other mappers.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Only this exact tag is accepted; a known layout whose tag differs throws
                    // instead of returning null.
                    if ("layout/activity_payment_card_registration_0".equals(tag)) {
                        return new AppBarToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_card_registration is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/form_payment_card_0".equals(tag)) {
                        // This binding takes an array of root views, so the single view is wrapped
                        // in one.
                        return new CardFormBindingImpl(component, new View[] {view});
                    }
                    throw new IllegalArgumentException("The tag for form_payment_card is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_debit_payment_card_dialog_0".equals(tag)) {
                        return new CardDeleteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_debit_payment_card_dialog is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_payment_car_registration_0".equals(tag)) {
                        return new WebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_car_registration is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_payment_card_management_0".equals(tag)) {
                        return new CardListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_card_management is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_rename_payment_card_0".equals(tag)) {
                        return new RenamePaymentCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rename_payment_card is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/layout_update_payment_card_0".equals(tag)) {
                        return new FormUpdatePaymentCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_update_payment_card is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts not in LAYOUT_IDS.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input gives null before any layout check.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views are passed to the binding
            // unchecked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Any other known layout falls through and gets null, not an error, when asked for
            // with several views.
            if (localizedLayoutId == 2) {
                if ("layout/form_payment_card_0".equals(tag)) {
                    return new CardFormBindingImpl(component, views);
                }
                throw new IllegalArgumentException("The tag for form_payment_card is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags are turned away first.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutTags.LAYOUT_IDS_BY_TAG.get(tag);
        // Unknown tags give 0, the same answer the empty mapper gives.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No property ids are named by this mapper.
        return null;
    }

    /**
     * A static nested class, so its table is filled only the first time getLayoutId looks up a
     * non-null tag.
     */
    static final class LayoutTags {
        static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(7);

        static {
            LAYOUT_IDS_BY_TAG.put("layout/activity_payment_card_registration_0", R.layout.activity_payment_card_registration);
            LAYOUT_IDS_BY_TAG.put("layout/form_payment_card_0", R.layout.form_payment_card);
            LAYOUT_IDS_BY_TAG.put("layout/fragment_debit_payment_card_dialog_0", R.layout.fragment_debit_payment_card_dialog);
            LAYOUT_IDS_BY_TAG.put("layout/fragment_payment_car_registration_0", R.layout.fragment_payment_car_registration);
            LAYOUT_IDS_BY_TAG.put("layout/fragment_payment_card_management_0", R.layout.fragment_payment_card_management);
            LAYOUT_IDS_BY_TAG.put("layout/fragment_rename_payment_card_0", R.layout.fragment_rename_payment_card);
            LAYOUT_IDS_BY_TAG.put("layout/layout_update_payment_card_0", R.layout.layout_update_payment_card);
        }
    }
}

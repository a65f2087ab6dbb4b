/*
 * View side of the extra-fields screen: shows or clears the error for a field index.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

interface ExtraFieldsView extends BaseContract.View<Fragment> {

    void showFieldError(int position);

    void clearFieldError(int position);
}

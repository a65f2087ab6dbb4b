/*
 * Builds a bare container view in code and fills it with the add-car form through the child
 * fragment manager. The form is added only when no fragment with the form's tag is there yet. The
 * lookup by tag is therefore what tells a fresh page from a recreated one.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.accenture.myrenault.R
import androidx.fragment.app.Fragment

/**
 * The car tab's page when the garage has no car (or the user asks to add one): it hosts the
 * add-car form, which reports the added car to the activity (AddCarListener).
 */
class NewCarFragment : Fragment() {

    /**
     * The id must be set here, before onViewCreated, because the child transaction finds its
     * target view by this id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            FrameLayout(inflater.context).apply { id = R.id.new_car_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored page keeps the form the fragment manager brought back.
        if (childFragmentManager.findFragmentByTag(ADD_CAR_TAG) == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.new_car_container, AddCarFragment.newInstance(), ADD_CAR_TAG)
                    .commit()
        }
    }

    companion object {
        /**
         * The lookup and the replace call must use the same tag, or every recreation would swap
         * the restored form for a blank one.
         */
        private const val ADD_CAR_TAG = "add_car"

        @JvmStatic
        fun newInstance() = NewCarFragment()
    }
}

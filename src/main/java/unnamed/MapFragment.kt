package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import com.google.android.gms.maps.SupportMapFragment

/**
 * The map tab's page: a Google map, which MainActivity hides while another tab's page is shown
 * (the page is then only detached, so the map keeps its state) and which shows again when the page
 * comes back.
 */
class MapFragment : Fragment(), MapHost {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            FrameLayout(inflater.context).apply { id = R.id.map_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(MAP_TAG) == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.map_container, SupportMapFragment.newInstance(), MAP_TAG)
                    .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        view?.visibility = View.VISIBLE
    }

    override fun hideMap() {
        view?.visibility = View.GONE
    }

    companion object {
        private const val MAP_TAG = "map_view"

        @JvmStatic
        fun newInstance() = MapFragment()
    }
}

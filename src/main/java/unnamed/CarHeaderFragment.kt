/*
 * Shows a static header by inflating a fixed layout; passing false to inflate leaves attaching the
 * view to the fragment manager.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R

class CarHeaderFragment: Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.importer_car_header, container, false)
    }
}

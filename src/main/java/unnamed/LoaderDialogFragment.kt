/*
 * Non-cancelable loading dialog with a transparent background, driven by static helpers that find
 * it by its fixed tag. showLoader adds a new instance synchronously through showNow. hideLoader
 * dismisses every matching instance, so loaders shown several times are all cleared.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelderio.myrui.R

class LoaderDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.loader_dialog_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The transparent window background leaves only the inflated loader layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches cannot dismiss it, so hideLoader has to be called.
        dialog?.setCancelable(false)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    }

    companion object {
        fun newInstance(): LoaderDialogFragment {
            return LoaderDialogFragment()
        }

        @JvmStatic
        fun showLoader(fragmentManager: FragmentManager?) {
            // A null manager means nothing is shown.
            fragmentManager ?: return
            newInstance().showNow(fragmentManager, "ProgressLoader")
        }

        @JvmStatic
        fun hideLoader(fragmentManager: FragmentManager?) {
            // dismissAllowingStateLoss avoids an exception when the host's state has already been
            // saved.
            fragmentManager?.fragments
                ?.filterIsInstance<LoaderDialogFragment>()
                ?.filter { it.tag == "ProgressLoader" }
                ?.forEach { it.dismissAllowingStateLoss() }
        }
    }
}

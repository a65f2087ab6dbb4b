/*
 * Shows the guide items built for the user's cars and opens a guide file whose URL arrives through
 * the view model, first asking for storage permission when needed. Dependencies are injected in
 * onAttach and the view model is obtained in onCreate, where the fragment observes two LiveData
 * streams: eguides either fills the RecyclerView adapter or shows a coloured snackbar, and
 * permissions carries a file URL that leads to either the EasyPermissions dialog or a download.
 * Items load only when the enclosing tabs call onSelected, and the permission listener is set up
 * again on every onResume.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection
import dagger.internal.Factory

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class EGuideNoticeFragment : Fragment(), TabsFragment.Selectable, EasyPermissions.PermissionCallbacks {

    companion object {
        @JvmStatic
        fun newInstance() = EGuideNoticeFragment()
    }

    private val disposables = CompositeDisposable()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var eguideAdapter: EGuideAdapter

    lateinit var viewModel: EGuideViewModel
    private lateinit var viewManager: RecyclerView.LayoutManager

    var binding: NoticeBaseBinding? = null

    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach so that viewModelFactory, wording and
        // eguideAdapter are set before onCreate reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equide_notice_one, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives configuration changes, so after recreation its LiveData still
        // holds the last value it emitted.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EGuideViewModel::class.java)

        /** Ask for the storage permission or start the download */
        val replayed = if (savedInstanceState != null) viewModel.permissions.value else null
        viewModel.permissions.observe(
            this, Observer { resource ->
                // A value already handled before recreation is replayed here; it is not a new request.
                if (resource != null && resource === replayed) return@Observer
                // A null resource or URL still goes through the permission check; with permission
                // granted, launchDownload then does nothing when online and shows an error when
                // offline.
                val url = resource?.data?.url
                checkPermissionsOrStart(url)
            }
        )

        viewModel.eguides.observe(
            this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        // An empty successful list is turned into a "ZERO_RESULTS" error so the
                        // user sees the no-results banner rather than a blank list.
                        if (it?.data?.isEmpty() == true) {
                            handleError(Resource.error<List<GuideItem>>("ZERO_RESULTS"))
                        } else {
                            handleSuccess(it)
                        }
                    }
                    Status.ERROR -> {
                        handleError(it)
                    }
                    else -> {
                        handleError(it)
                    }
                }
            }
        )
    }

    fun handleSuccess(resource: Resource<List<GuideItem>>) {
        binding?.setLoading(true)
        val list = resource.data?.toMutableList()
        eguideAdapter.submitList(list)
    }

    fun <T> handleError(resource: Resource<T>) {
        binding?.setLoading(true)
        // The message selects the wording key: "NO_PERMISSIONS" and "ZERO_RESULTS" have their own
        // texts, and anything else, "NO_INTERNET" included, falls to the generic banner.
        when (resource.message) {
            "NO_PERMISSIONS" -> {
                binding?.let { it1 ->
                    SnackbarHelper.showWithColor(
                        it1.topImage,
                        getOrKey(wording, "generic_banner_not_granted_permission"),
                        com.pelderio.help.R.color.colorError
                    )
                }
            } "ZERO_RESULTS" -> {
                binding?.let { it1 ->
                    SnackbarHelper.showWithColor(
                        it1.topImage,
                        getOrKey(wording, "navigation_no_results"),
                        com.pelderio.help.R.color.colorError
                    )
                }
            } else -> {
                binding?.let { it1 ->
                    SnackbarHelper.showWithColor(
                        it1.topImage,
                        getOrKey(wording, "banner_title_oups"),
                        com.pelderio.help.R.color.colorError
                    )
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.topImage?.scaleType = ImageView.ScaleType.CENTER_CROP
        binding?.topImage?.setImageResource(R.drawable.eguide_top_image)
        // The adapter is attached here, after the view exists, so handleSuccess may submit lists
        // before or after this point.
        viewManager = LinearLayoutManager(context)
        binding?.recycler?.run {
            adapter = eguideAdapter
            layoutManager = viewManager
        }
    }

    /**
     * Called when this fragment is selected
     */
    override fun onSelected() {
        // Selecting the tab again rebuilds the list, and the view model drops any earlier load
        // that is still running.
        viewModel.buildEguides()
    }

    private fun hasPermission(): Boolean {
        return EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun checkPermissionsOrStart(url: String?) {
        if (!hasPermission()) {
            // Request code 123 has no other use here, because EasyPermissions reports the outcome
            // through onPermissionsGranted or onPermissionsDenied.
            PermissionRequest.Builder(this, 123, Manifest.permission.WRITE_EXTERNAL_STORAGE).run {
                setRationale(getOrKey(wording, "permission_rationale_files"))
                setPositiveButtonText(getOrKey(wording, "generic_ok"))
                setNegativeButtonText(getOrKey(wording, "navigation_cancel_note"))
                setTheme(com.pelderio.help.R.style.AlertDialogCustom)
                EasyPermissions.requestPermissions(build())
            }
        } else {
            launchDownload(url)
        }
    }

    private fun launchDownload(url: String?) {
        // A download is tried only while connectivity is active, and when offline a "NO_INTERNET"
        // error is shown.
        if (requireContext().isConnectivityActive()) {
            url?.let {
                FileOpener.open(context, it)
            }
        } else {
            handleError(Resource.error<EGuideViewModel.EGuideFile>("NO_INTERNET"))
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        handleError(Resource.error<EGuideViewModel.EGuideFile>("NO_PERMISSIONS"))
    }

    override fun onResume() {
        super.onResume()
        // Subscribing again on each resume replaces the earlier event listener, so returning to
        // the fragment does not stack duplicate listeners.
        viewModel.checkPermissions()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // The URL is read again from the view model because the permission result arrives later,
        // outside the observer that held it.
        launchDownload(viewModel.permissions.value?.data?.url)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions is what triggers the granted or denied callbacks
        // above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Runs an account deletion screen: the user enters a password and may pick a reason from a
 * spinner. onCreate fills labels from the wording map, connects the view model's two results to
 * their handlers, asks for deletion reasons and shows a loader. The reasons handler sorts the
 * list, keeps it in deletionReasons and loads it into the adapter, and deleteAccount later reads
 * that same list to turn the spinner position into a reason. Each handler hides the loader that
 * was shown before its request.
 */
package com.accenture.myrenault.features.profilesettings.deleteaccount

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.accenture.myrenault.R
import com.accenture.myrenault.features.unloggedhome.LoginActivity
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import com.pelderio.shared.models.CancellationReasonsResponse
import com.pelderio.shared.models.DeletionReason
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_delete_account.*
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.CancelReasonsAdapter
import unnamed.CarViewModel3
import unnamed.DeleteAccountViewModel
import unnamed.LambdaObserver
import unnamed.LoaderDialogFragment
import unnamed.SnackbarHelper
import unnamed.ToolbarHelper2
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import unnamed.getOrKey
import unnamed.trackEvent

class DeleteAccountActivity : BaseActivity() {

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var carListCache: CarViewModel3

    private lateinit var deleteAccountViewModel: DeleteAccountViewModel
    private lateinit var cancelReasonsAdapter: CancelReasonsAdapter
    private var deletionReasons: List<DeletionReason>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that wording, viewModelFactory and carListCache
        // are set before any line below reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)

        ToolbarHelper2.setStandardToolbar(this, toolbar,
            wording.getOrKey("delete_account_title")!!)
        toolbar.setNavigationIcon(R.drawable.ic_renault_close)

        tvPasswordTitle.text = wording.getOrKey("delete_account_password_title")!!
        tvReasonsTitle.text = wording.getOrKey("delete_account_reason_title")!!

        delete_account_btn_yes.text = wording.getOrKey("generic_yes")!!
        delete_account_tv_no.text = wording.getOrKey("generic_no")!!

        deleteAccountViewModel = ViewModelProviders.of(this, viewModelFactory)[DeleteAccountViewModel::class.java]
        // Observing with the activity as lifecycle owner means results are delivered only while
        // the screen is at least started.
        deleteAccountViewModel.deleteResult.observe(this, LambdaObserver(this::handleDeleteResult))
        delete_account_btn_yes.setOnClickListener {
            trackEvent("Parameters", "Delete my account")
            deleteAccount()
        }
        delete_account_tv_no.setOnClickListener { finish() }
        deleteAccountViewModel.getReasonResult.observe(this, LambdaObserver(this::handleDeletionReasonsResult))
        deleteAccountViewModel.getDeletionReasons()
        // The loader stays up until handleDeletionReasonsResult calls removeLoader, whatever the
        // status.
        displayLoader()

        //Cancellation Reasons
        val reasons = ArrayList<String>()
        val selectReasonsHint = wording.getOrKey("vehicle_suppression_select_reason")!!
        // The adapter starts with an empty list; the real reasons arrive later through setReasons.
        cancelReasonsAdapter = CancelReasonsAdapter(this, reasons, selectReasonsHint)
        delete_account_select_reason.adapter = cancelReasonsAdapter

        input_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Typing clears a password error left by a failed delete, but only when one is
            // showing.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (input_layout_password.error != null) {
                    input_layout_password.error = null
                }
            }
        })

        // The button's styling follows whether the cached car list is electric.
        delete_account_btn_yes.isElectric = carListCache.isElectric()
    }

    private fun deleteAccount() {
        // Missing text becomes an empty string, so the view model always receives a non-null
        // password.
        val password = input_password.text?.toString() ?: ""
        var cancelReasonCode: String? = null
        var contractLabel: String? = null
        val selectedReasonPosition = delete_account_select_reason.selectedItemPosition
        // A local copy lets the nullable field be smart-cast for the indexing below.
        val selectedDeletionReason = deletionReasons
        // Position 0 counts as no choice. For example, position 2 picks deletionReasons[1].
        // Position 0, or a list that never loaded, leaves both values null.
        if (selectedDeletionReason != null && selectedReasonPosition > 0) {
            cancelReasonCode = selectedDeletionReason[selectedReasonPosition - 1].valueCode
            contractLabel = selectedDeletionReason[selectedReasonPosition - 1].countryLabel
        }
        displayLoader()
        deleteAccountViewModel.deleteAccount(password, contractLabel, cancelReasonCode)
    }

    private fun handleDeleteResult(resource: Resource<Boolean>) {
        // The loader is hidden before the status check, so every status, including ignored ones,
        // removes it.
        removeLoader()
        when (resource.status) {
            Status.SUCCESS -> {
                val intent = Intent(this, LoginActivity::class.java)
                // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot return
                // to this screen for the deleted account.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            Status.ERROR -> {
                // Password problems show inline under the password field. Connection problems and
                // any other error type show as a red snackbar on rootLayout.
                when (resource.type) {
                    "NO_PASSWORD" -> {
                        input_layout_password.error = wording.getOrKey("signup_error_password")
                    }
                    "GYGIA_INVALID_LOGIN" -> {
                        input_layout_password.error = wording.getOrKey("signup_error1040008")
                    }
                    "NETWORK_UNAVAILABLE" -> {
                        SnackbarHelper.showWithColor(rootLayout,
                            wording.getOrKey("generic_connection_error")!!,
                            R.color.colorError)
                    }
                    else -> {
                        SnackbarHelper.showWithColor(rootLayout,
                            wording.getOrKey("banner_title_oups")!!,
                            R.color.colorError)
                    }
                }
            }
            else -> {
                // Ignore
            }
        }
    }

    private fun handleDeletionReasonsResult(resource: Resource<CancellationReasonsResponse>) {
        // The list is sorted and stored before the status is checked, so an error without data
        // leaves deletionReasons null and later deletes send no reason.
        deletionReasons = resource.data?.values?.sortedWith(DisplayPriorityComparator())
        removeLoader()
        when (resource.status) {
            Status.SUCCESS -> {
                cancelReasonsAdapter.setReasons(deletionReasons)
                // A null or empty list disables the spinner, so the user cannot open a list that
                // only holds the hint.
                if (deletionReasons.isNullOrEmpty()) {
                    delete_account_select_reason.isEnabled = false
                    delete_account_select_reason.isClickable = false
                }
            }
            Status.ERROR -> {
                //In case of error, disable deletion reason spinner
                delete_account_select_reason.isEnabled = false
                delete_account_select_reason.isClickable = false
            }
            else -> {
                // Ignore
            }
        }
    }

    private fun displayLoader() {
        LoaderDialogFragment.showLoader(supportFragmentManager)
    }

    private fun removeLoader() {
        LoaderDialogFragment.hideLoader(supportFragmentManager)
    }

    /**
     * Orders reasons by ascending displayPriority; for example, priorities 3, 1, 2 become 1, 2, 3.
     * sortedWith is stable, so equal priorities keep the order they arrived in.
     */
    class DisplayPriorityComparator : Comparator<DeletionReason> {
        override fun compare(obj1: DeletionReason, obj2: DeletionReason): Int {
            return compareValues(obj1.displayPriority, obj2.displayPriority)
        }
    }
}

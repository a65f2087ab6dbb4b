/*
 * Runs a screen where the user types the current password, a new password and its confirmation,
 * then asks a view model to change the password. Three text-change streams each check one field
 * and set or clear error hints on the input layouts. They are combined so the submit button is
 * enabled only while no layout shows an error. A LiveData observer finishes the activity with
 * RESULT_OK on success, or posts an error banner on failure. All Rx subscriptions share one
 * CompositeDisposable that is cleared in onStop; validation is rebuilt in onRestart and the
 * colour-state listener in onResume.
 */
package com.accenture.myrenault.features.changepassword

import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatImageButton

import com.accenture.myrenault.R
import com.accenture.myrenault.activities.AbstractTopImageActivity
import com.bradeza.configurator.central.model.configuration.Konfig
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_change_password.*

import org.greenrobot.eventbus.EventBus

import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ColorState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import unnamed.MessageBanner
import io.reactivex.Observable
import androidx.lifecycle.Observer
import unnamed.PasswordViewModel
import unnamed.EventBus2
import unnamed.RxTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import unnamed.screenView

class ChangePasswordActivity : AbstractTopImageActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var konfig: Konfig

    /**
     * Every hint, label, title and error message is looked up here by key.
     */
    @Inject
    lateinit var wording: Map<String, String>

    /**
     * Holds both the validation subscription and the colour-state listener. clear(), unlike
     * dispose(), leaves it usable, so the same container is refilled after a stop.
     */
    private val compositeDisposable by lazy {
        CompositeDisposable()
    }
    private lateinit var viewModel: PasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before anything in
        // the base class or the view model lookup needs them.
        AndroidInjection.inject(this)
        // FLAG_SECURE is set before any content is shown, so password entry is kept out of
        // screenshots and the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PasswordViewModel::class.java)
        setContentView(R.layout.activity_change_password)

        input_layout_current_password.hint = wording["password_update_current_pwd"]
        input_layout_new_password.hint = wording["password_update_new_pwd"]
        input_layout_new_password_confirmation.hint = wording["password_update_new_pwd_confirmation"]
        button_communicationsFragment_register.text = wording["password_update_button_validation"]

        title = wording["password_update_title"]

        setActionButton(AbstractTopImageActivity.Action.BACK)
        setActionButton(AbstractTopImageActivity.Action.CLOSE)
        with(findViewById<View>(R.id.toolbar_navigationupclose) as AppCompatImageButton) {
            setImageResource(R.drawable.ic_arrow_back_white)
            setOnClickListener { onBackPressed() }
        }
        toolbar_title.setTextColor(Color.BLACK)

        // Must follow setContentView, because the validation streams and the observer read and
        // write the layout's views.
        setupFormValidation()
        observeChangePassword()

        // The confirmation is not sent; the button can only be enabled after the confirmation
        // stream has matched it to the new password.
        button_communicationsFragment_register.setOnClickListener {
            val pwd = input_current_password.text.toString()
            val newPwd = input_new_password.text.toString()
            viewModel.updatePassword(pwd, newPwd)
            val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each ColorState event copies its isElectric flag onto the submit button on the main
        // thread. Errors and completion are ignored, and onStop removes the subscription.
        compositeDisposable.add(EventBus2.listen(ColorState::class.java).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                        object : DisposableObserver<ColorState>() {
                            override fun onComplete() {
                            }

                            override fun onNext(t: ColorState) {
                                button_communicationsFragment_register.isElectric = t.isElectric
                            }

                            override fun onError(e: Throwable) {
                            }
                        }))
    }

    override fun onStart() {
        super.onStart()
        screenView("Modify Password", "My Profile")
    }

    private fun setupFormValidation() {
        // combineLatest emits only after all three sources have emitted at least once, so the
        // button stays disabled until then.
        button_communicationsFragment_register.isEnabled = false
        // The combiner reads the errors that the emitting stream's map has just written. For
        // example, typing a new password equal to the current one sets an error on the
        // new-password layout, so false is emitted. distinctUntilChanged then drops repeated
        // identical states.
        compositeDisposable.add(Observable.combineLatest(
                getCurrentPwdValidation(),
                getNewPwdValidation(),
                getNewPwdConfirmValidation(),
                // The button state only depends on whether any field currently shows an error
                Function3<Boolean, Boolean, Boolean, Boolean> { pwd, newPwd, confirm ->
                    (input_layout_current_password.error == null) &&
                            (input_layout_new_password.error == null) &&
                            (input_layout_new_password_confirmation.error == null)
                }
        ).distinctUntilChanged().subscribe(Consumer<Boolean> { button_communicationsFragment_register.isEnabled = it }))
    }

    /**
     * An empty current password gets its own error. A non-empty one equal to the new password puts
     * the same-as-old error on the new-password field. Either case returns false.
     */
    private fun getCurrentPwdValidation() = RxTextView.textChanges(input_current_password)
            .asObservable()
            .map(Function<CharSequence, Boolean> {
                text ->
                var isValid = !text.isEmpty()
                val newPwdText = input_new_password.text
                if (isValid) {
                    input_layout_current_password.error = null
                    if (text.toString() == newPwdText.toString()) {
                        input_layout_new_password.error = wording["password_update_newpass_egal_oldpass"]
                        isValid = false
                        isValid
                    } else {
                        // Only the "same as old" error is cleared here; an invalid-format error on
                        // the new password stays until that field emits again.
                        if (input_layout_new_password.error?.toString() == wording["password_update_newpass_egal_oldpass"]) {
                            input_layout_new_password.error = null
                        }
                        isValid
                    }
                } else {
                    input_layout_current_password.error = wording["password_update_current_empty"]
                    isValid
                }
            })

    /**
     * The text must fully match the configured password regex. Then it must differ from the
     * current password. Only if both checks pass is the confirmation checked against it.
     */
    private fun getNewPwdValidation() = RxTextView.textChanges(input_new_password)
            .asObservable()
            .map(Function<CharSequence, Boolean> {
                text ->
                var isValid = text.matches(Regex(konfig.regex.password))

                input_layout_new_password.error = if (!isValid) {
                    wording["password_update_new_invalid"]
                } else null

                val oldPwdText = input_current_password.text
                if (isValid && text.toString() == oldPwdText.toString()) {
                    input_layout_new_password.error = wording["password_update_newpass_egal_oldpass"]
                    isValid = false
                }

                val confirmationText = input_new_password_confirmation.text
                // For example, a valid new password "Abc12345" with confirmation "Abc1234" sets
                // the mismatch error and returns false. If they are equal, a stale mismatch error
                // left by an earlier edit is cleared.
                if (isValid) {
                    if (confirmationText.toString() != text.toString()) {
                        input_layout_new_password_confirmation.error = wording["password_update_new_confirm_not_same"]
                        isValid = false
                    } else {
                        input_layout_new_password_confirmation.error = null
                    }
                }

                isValid
            })

    /**
     * The confirmation is valid only when it is non-empty and exactly equal to the new password's
     * current text. Its error is always rewritten here, replacing whatever the new-password stream
     * set.
     */
    private fun getNewPwdConfirmValidation() = RxTextView.textChanges(input_new_password_confirmation)
            .asObservable()
            .map(Function<CharSequence, Boolean> {
                text ->
                val isValid = !TextUtils.isEmpty(text) && text.toString() == input_new_password.text.toString()
                input_layout_new_password_confirmation.error = if (isValid) {
                    null
                } else {
                    wording["password_update_new_confirm_not_same"]
                }
                isValid
            })

    override fun onStop() {
        super.onStop()
        // clear() disposes the form-validation subscriptions too; they are created again in
        // onRestart, so after a stop and restart the button state is still driven by the fields.
        compositeDisposable.clear()
    }

    override fun onRestart() {
        super.onRestart()
        setupFormValidation()
    }

    /**
     * Observed with the activity as lifecycle owner, so updates only arrive while it is started. A
     * null resource, or a status other than SUCCESS or ERROR, does nothing.
     */
    private fun observeChangePassword() {
        viewModel.getUpdatePasswordLiveData().observe(this, Observer<Resource<ResponseBody>> {
            if (it?.status == Status.SUCCESS) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it?.status == Status.ERROR) {
                // The banner always shows the wrong-current-password text, whatever the error was.
                EventBus.getDefault().post(MessageBanner.error(wording["password_update_current_invalid"]))
            }
        })
    }

    /**
     * Closing through the home item sets no result, so the caller receives the default
     * RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object
}

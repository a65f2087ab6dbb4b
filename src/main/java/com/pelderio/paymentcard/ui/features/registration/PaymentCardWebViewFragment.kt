/*
 * Hosts the card-entry web page and watches its navigations to learn whether card registration
 * succeeded. The URLs and the vehicle-electric flag come from the navigation arguments, and the
 * injected AddCardUrlChecker decides whether a URL is the success or the failure page. A success
 * URL moves to the card-naming screen with the order code, a failure URL posts an error snackbar,
 * and both are kept from loading; any other URL loads normally. The WebView client must be in
 * place and the URL model read before the first load, since the client reads that model on every
 * navigation.
 */
package com.pelderio.paymentcard.ui.features.registration

import android.annotation.TargetApi
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelderio.myrui.snackbar.SnackbarMessage
import com.pelderio.paymentcard.R
import com.pelderio.paymentcard.ui.model.AddCardUrlsUiModel
import javax.inject.Inject
import unnamed.AddCardUrlChecker
import unnamed.CardRegistrationFragmentBinding
import androidx.core.content.ContextCompat
import dagger.android.support.AndroidSupportInjection
import unnamed.NamePaymentCardFragmentDirections
import unnamed.PaymentCardWebViewFragmentArgs
import unnamed.SnackbarMessageManager
import unnamed.setUpSnackbar

class PaymentCardWebViewFragment : Fragment() {

    companion object

    @Inject
    lateinit var wording : Map<String,String>

    @Inject
    lateinit var snackbarMessageManager: SnackbarMessageManager

    @Inject
    lateinit var worldPayUrlValidator: AddCardUrlChecker


    lateinit var binding : CardRegistrationFragmentBinding
    /**
     * Assigned from the arguments before the first load; the client reads it on each navigation,
     * so a URL check made before assignment would throw.
     */
    lateinit var addCardUrlsUiModel: AddCardUrlsUiModel
    var isElectric = false
    val args: PaymentCardWebViewFragmentArgs by navArgs()

    protected fun injectMembers() {
        AndroidSupportInjection.inject(this)
    }

    override fun onAttach(context: Context) {
        injectMembers()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardRegistrationFragmentBinding.inflate(inflater,container)

        setUpSnackbar(wording, snackbarMessageManager)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Settings and client are applied before loadUrl below, so the first page already runs
        // with JavaScript and DOM storage and passes through the URL check.
        setupWebView(binding.webView)
        setWebViewClient(binding.webView)

        addCardUrlsUiModel = args.cardUrlsKey
        isElectric = args.isElectric

        binding.webView.loadUrl(addCardUrlsUiModel.worldPayWebViewUrl)

        // The progress bar is nullable in the binding, so the tint is skipped when it is absent;
        // MULTIPLY blends the electric or standard colour into the spinner drawable.
        binding.progressBar?.indeterminateDrawable?.colorFilter =
                PorterDuffColorFilter(
                        ContextCompat.getColor(requireContext(),
                                if (isElectric) R.color.colorZe
                                else R.color.colorRenault
                        ),
                        PorterDuff.Mode.MULTIPLY
                )
    }

    private fun setupWebView(webview: WebView) {
        webview.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(false)
        }
    }

    private fun setWebViewClient(webview: WebView) {
        webview.webViewClient = object : WebViewClient() {

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                return shouldOverrideUrlLoading(url)
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
                return shouldOverrideUrlLoading(request.url.toString())
            }

            private fun shouldOverrideUrlLoading(url: String): Boolean {
                when {
                    worldPayUrlValidator.isSuccessUrl(addCardUrlsUiModel, url) -> {
                        // The order code from the URL model and the electric flag carry over to
                        // the naming screen.
                        val directions = NamePaymentCardFragmentDirections.goToNamePaymentCardFragment(addCardUrlsUiModel.orderCode, isElectric)
                        findNavController().navigate(directions)
                    }
                    // The error is posted only while the fragment still has a view; otherwise the
                    // failure URL is still consumed but nothing is shown.
                    worldPayUrlValidator.isFailureUrl(addCardUrlsUiModel, url) -> view?.let {
                        snackbarMessageManager.addMessage(
                                SnackbarMessage("error_banner_add_credit_card", SnackbarMessage.SnackBarMessageTypeEnum.ERROR)
                        )
                    }
                }
                // Only the success and failure URLs are consumed here; every other URL loads in the
                // WebView. Success and failure pages are only detected, not shown.
                return worldPayUrlValidator.isSuccessUrl(addCardUrlsUiModel, url) ||
                        worldPayUrlValidator.isFailureUrl(addCardUrlsUiModel, url)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

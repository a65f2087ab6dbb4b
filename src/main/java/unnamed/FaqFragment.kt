package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.accenture.myrenault.R
import com.bradeza.configurator.central.model.configuration.Konfig
import javax.inject.Inject

/**
 * [FaqFragment] display FAQ active values (with appearance order).
 */
class FaqFragment : Fragment() {
    // region Companion

    companion object {
        /**
         * Returns a new instance of [FaqFragment]
         */
        @JvmStatic
        fun newInstance(): FaqFragment {
            return FaqFragment()
        }
    }

    // endregion

    // region Fields

    @Inject
    lateinit var config: Konfig

    /**
     * Assigned in onCreateView; any use before that or after the view is gone throws.
     */
    private lateinit var binding: FaqBaseBinding
    @Inject
    lateinit var wording: Map<String, String>
    private var url: String = ""
    private var urlType: String = ""

    // endregion

    // region LifeCycle
    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach so config and wording are set before any
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq, container, false)
        return binding.root
    }

    /**
     * All three setters read binding, config and wording, so they run only after the view is
     * inflated and injection is done.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTextViews()
        setRecyclerView()
        setContactBlock()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion

    // region Private Methods

    /**
     * Set contact block texts from wording.
     */
    private fun setTextViews() {
        binding.contactLayout.contact1.text = wording["faq_contact_line_1"]
        binding.contactLayout.contact2.text = wording["faq_contact_line_2"]
    }

    /**
     * Setup recyclerview managing sections and items display.
     * Filled with FAQ items constructed from wording
     */
    private fun setRecyclerView() {
        // When no section qualifies, the adapter is never set and the list stays empty.
        val faqSectionList = getSections()

        // Apply RecyclerView if sections is not empty
        if (faqSectionList.isNotEmpty()) {
            binding.itemsList.layoutManager = LinearLayoutManager(context)
            // Scrolling is left to the enclosing view instead of the list itself.
            binding.itemsList.isNestedScrollingEnabled = false
            binding.itemsList.adapter = FaqSectionAdapter(faqSectionList)
        }
    }

    /**
     * List of sections of FAQ extracted from wording.
     */
    private fun getSections(): List<FaqSection> {
        val faqSectionList = ArrayList<FaqSection>()
        // Sections are numbered from 1 up to this limit. Gaps are allowed: a number with a blank
        // title is skipped and later numbers are still read.
        val maxSectionNb = config.pages.faq.maxSectionNb

        // Get sections if maxSectionNb is > 0
        if (maxSectionNb in 1..maxSectionNb) {
            for (i in 1..maxSectionNb) {
                // For example, i = 2 gives prefix "faq_2", so the title key is "faq_2_title".
                val prefix = "faq_$i"
                val sTitle = wording[prefix + "_title"]

                // Section is added only if its title is not empty
                if (!sTitle.isNullOrBlank()) {
                    faqSectionList.add(
                        getSection(
                            title = sTitle,
                            prefix = prefix
                        )
                    )
                }
            }
        }
        return faqSectionList
    }

    /**
     * Section with list of questions extracted from wording.
     */
    private fun getSection(title: String?, prefix: String): FaqSection {
        // This same list is handed to the section, so the adds below fill section.sectionList.
        val faqQuestionList = ArrayList<FaqQuestion>()
        val maxQuestionNb = config.pages.faq.maxQuestionNb
        val section =
            FaqSection(
                title = title,
                sectionList = faqQuestionList
            )

        // Get questions if maxQuestionNb is > 0
        if (maxQuestionNb in 1..maxQuestionNb) {
            for (i in 1..maxQuestionNb) {
                // For example, prefix "faq_2" and i = 3 read "faq_2_response_3" and
                // "faq_2_question_3".
                val answer: String? = wording[prefix + "_response_" + i]
                val question = wording[prefix + "_question_" + i]

                // Question is added only if both its response and question wordings are not empty
                if (!answer.isNullOrBlank() && !question.isNullOrBlank()) {
                    section.sectionList.add(FaqQuestion(question, answer))
                }
            }
        }

        return section
    }

    /**
     * Updates contact block visibility and CTA action.
     * Contact block is shown only if the contact url is not blank
     */
    private fun setContactBlock() {
        config.pages.faq.contact?.let {
            // A missing url or type becomes an empty string, so the block below is hidden and no
            // click is wired.
            url = it.url ?: ""
            urlType = it.urlType ?: ""
        }
        with(binding) {

            val llContactView = contactLayout.contactLayout

            if (url.isNotBlank()) {
                llContactView.visibility = View.VISIBLE
                // Only the second contact line is clickable.
                binding.contactLayout.contact2.setOnClickListener {
                    checkConnectivityThen(this@FaqFragment::launchContactProcess)
                }
            } else {
                // INVISIBLE keeps the block's space in the layout, unlike GONE.
                llContactView.visibility = View.INVISIBLE

            }
        }

    }

    /**
     * Perform correct action (either open web page or open mail app)
     */
    internal fun launchContactProcess() {
        // Any urlType other than "mail", "url" or "web" makes the click do nothing.
        when (urlType) {
            "mail" -> AppUtils.sendMail(
                context,
                url,
                wording["help_renault_mail_subject"]
            )
            "url", "web" -> {
                val urlSecured = url
                context?.let {
                    AppUtils.openWebView(
                        requireContext(), wording["help_FAQ_tab_title"] ?: "", UriParser.normalize(UriParser.parse(urlSecured)).toString())
                }
            }
            else -> {
            }
        }
    }

    // endregion

    // region Helper Methods

    /**
     * Checks connectivity before launching an action
     */
    private fun checkConnectivityThen(action: () -> Any) {
        // With no context, because the fragment is detached, neither the action nor the snackbar
        // runs.
        context?.let {
            if (it.isConnectivityActive()) {
                action()
            } else {
                SnackbarHelper.showWithColor(
                    binding.root,
                    wording["generic_nodata"] ?: "",
                    com.pelderio.help.R.color.colorError
                )
            }
        }
    }

    // endregion
}

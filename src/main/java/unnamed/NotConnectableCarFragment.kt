/*
 * Shows a frameless dialog that the user cannot cancel. It pages through onboarding items and
 * confirms with a button. onAttach injects the dependencies, and onCreate sets the style and turns
 * off cancelling. onViewCreated fills the texts from wording, colours the button and indicator
 * from the current car, loads the pages from remote config into a pager adapter and then wires the
 * listeners. The button is enabled when the last page is selected. A click records a preference
 * flag, opens payment card registration if newInstance asked for it, and dismisses the dialog.
 * onStart stretches the window to full width.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.pelderio.help.R
import com.pelderio.paymentcard.ui.features.registration.PaymentCardRegistrationActivity
import javax.inject.Inject

class NotConnectableCarFragment : DialogFragment() {

    @Inject
    lateinit var wording: Map<String, String>
    @Inject
    lateinit var carListCache: CarViewModel3
    @Inject
    lateinit var remoteConfig: RemoteConfig
    @Inject
    lateinit var prefs: PreferencesManager

    private lateinit var binding: ConnectionPagerBinding
    /**
     * Each pair holds a wording key and a drawable resource id. The page listener also reads its
     * size to detect the last page.
     */
    private lateinit var imageCarousel: List<Pair<String, Int>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RoundedDialogStyle)
        // Back presses and outside taps then do not close the dialog; in the code here, only the
        // button's dismiss call does.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, com.accenture.myrenault.R.layout.fragment_not_connectable_car, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.text = wording.getOrKey("onboarding_non_appearable_vehicle")
        binding.button.text = wording.getOrKey("generic_confirm_cta")

        // When there is no current car, the button and indicator keep their layout defaults.
        carListCache.getCurrentCar()?.let { car ->
            binding.button.isElectric = car.isElectric()
            val colorId = if (car.isElectric()) R.color.colorZe else R.color.colorRenault
            binding.pageIndicator.selectedIndicatorColor = colorId
        }

        val itemsAdapter = object : ItemPagerAdapter<Pair<String, Int>>() {
            override fun getItemLayoutRes(): Int {
                return com.accenture.myrenault.R.layout.simple_pager_item
            }

            override fun bindView(view: View, item: Pair<String, Int>) {
                // The pair's first value is looked up as a wording key, and the second is set as
                // the image resource.
                view.findViewById<TextView>(com.accenture.myrenault.R.id.item_title).text = wording.getOrKey(item.first)
                view.findViewById<AppCompatImageView>(com.accenture.myrenault.R.id.item_image).apply {
                    setImageResource(item.second)
                }
            }
        }
        // This is assigned before initListeners, because the page listener reads
        // imageCarousel.size.
        imageCarousel = OnboardingImageProvider.getImagesCaroussel(remoteConfig)
        itemsAdapter.items = imageCarousel
        binding.pager.adapter = itemsAdapter
        // For example, with three pages pagerSize is 3, and position 2 counts as the last page.
        binding.pageIndicator.pagerSize = imageCarousel.size

        initListeners()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart, when the dialog window exists, so the dialog spans the screen
        // width and wraps its content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initListeners() {
        // The indicator follows the pager by listening to its page changes.
        binding.pager.addOnPageChangeListener(binding.pageIndicator)
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // With three pages, the button is enabled at position 2, and nothing here disables
                // it again when the user swipes back.
                if (position == imageCarousel.size - 1) {
                    binding.button.isEnabled = true
                }
            }
        })
        binding.button.setOnClickListener {
            prefs.setBoolean("non_appairable_vehicle_show", true)
            // Null arguments count as false, so a fragment built without newInstance never opens
            // the registration screen.
            val showTutorial = arguments!=null && arguments!!.getBoolean(DISPLAY_CREDIT_CARD_TUTORIAL)
            if(showTutorial){
                val intent = Intent(activity,PaymentCardRegistrationActivity::class.java)
                startActivity(intent)
            }
            // The dialog is dismissed whether or not the registration activity was started.
            dismiss()
        }

    }

    companion object {

        private const val DISPLAY_CREDIT_CARD_TUTORIAL = "DISPLAY_CREDIT_CARD_TUTORIAL"


        /**
         * The flag defaults to false, so the registration screen opens only when the caller asks
         * for it.
         */
        fun newInstance(displayCreditCardTutorial: Boolean = false) : NotConnectableCarFragment {
            val fragment = NotConnectableCarFragment()
            val args = Bundle()
            args.putBoolean(DISPLAY_CREDIT_CARD_TUTORIAL,displayCreditCardTutorial)
            fragment.arguments = args
            return fragment
        }
    }

}

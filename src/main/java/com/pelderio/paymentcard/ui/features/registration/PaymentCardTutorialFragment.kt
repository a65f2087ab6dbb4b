/*
 * Shows a two-page swipeable carousel about adding a payment card, with a button that opens the
 * add-card dialog and a link that tells the host to cancel. Dagger fills the wording map and
 * snackbar manager in onAttach, and the host activity must implement PaymentCardNavigator or
 * attaching fails. onViewCreated then labels and wires the buttons, builds the carousel adapter,
 * fills it from listOfCreditCardResource and sizes the page indicator, in that order. The
 * vehicle-electric navigation argument picks the button style, the dialog variant and the
 * indicator colour.
 */
package com.pelderio.paymentcard.ui.features.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.myrui.viewpager.ViewPagerPageIndicator
import com.pelderio.paymentcard.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_payment_card_tutorial.*
import unnamed.AddCardDialogFragment
import unnamed.CarouselResource
import dagger.android.support.AndroidSupportInjection
import unnamed.PaymentCardCarouselAdapter
import unnamed.PaymentCardNavigator
import unnamed.PaymentCardTutorialFragmentArgs
import unnamed.SnackbarMessageManager
import unnamed.setUpSnackbar
import unnamed.fromHtml
import unnamed.getOrKey

/**
 * Payment Card Tutorial Screen
 *
 */
open class PaymentCardTutorialFragment : Fragment() {

    companion object

    @Inject
    open lateinit var wording: Map<String, String>

    @Inject
    open lateinit var snackbarMessageManager: SnackbarMessageManager

    open lateinit var adapter: PaymentCardCarouselAdapter

    internal open lateinit var onNavigationListener: PaymentCardNavigator

    /**
     * The last entry in this list is the page whose selection enables the add button.
     */
    private val creditCardResources =
            listOf(
                    CarouselResource(R.drawable.img_add_credit_card, "pairing_ze_add_creditCard_benefits"),
                    CarouselResource(R.drawable.img_add_ze_card, "pairing_ze_add_creditCard_benefits_zepass"))


    /**
     * Open so a subclass can supply other pages; the adapter fill and the last-page check both
     * read this getter, so they stay in step.
     */
    open val listOfCreditCardResource: List<CarouselResource>
        get() = creditCardResources

    open val args: PaymentCardTutorialFragmentArgs by navArgs()

    /**
     * Injection runs before super.onAttach so the injected fields are set before later lifecycle
     * steps read them; the host check runs last and throws if the activity is not a navigator.
     */
    override fun onAttach(context: Context) {
        injectMember()
        super.onAttach(context)
        checkImplementation(context)
    }

    protected open fun injectMember() {
        AndroidSupportInjection.inject(this)
    }

    /**
     * A failed cast is rethrown as a new ClassCastException with this message, dropping the
     * original exception.
     */
    protected open fun checkImplementation(context: Context) {
        try {
            onNavigationListener = context as PaymentCardNavigator
        } catch (e: ClassCastException) {
            throw ClassCastException("Must implement OnNavigationListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_payment_card_tutorial, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpSnackbar(wording, snackbarMessageManager)

        requireView().findViewById<MyrRoundedButton>(R.id.bt_add_credit_card).text = wording.getOrKey("pairing_ze_add_creditCard_cta")
        requireView().findViewById<MyrRoundedButton>(R.id.bt_add_credit_card).isElectric = args.isVehicleElectric
        requireView().findViewById<TextView>(R.id.bt_later).text = wording.getOrKey("generic_maybe_later").fromHtml()

        requireView().findViewById<MyrRoundedButton>(R.id.bt_add_credit_card).setOnClickListener {
            // showNow commits the dialog at once on the activity's fragment manager, not on this
            // fragment's child manager.
            AddCardDialogFragment.newInstance(args.isVehicleElectric).showNow(requireActivity().supportFragmentManager, "DebitCreditCardFragmentDialog")
        }
        requireView().findViewById<TextView>(R.id.bt_later).setOnClickListener {
            onNavigationListener.navigate(NavigationActionType.CANCEL)
        }

        // The adapter must exist before updateData fills it, and the indicator reads adapter.count
        // only after the resources are added.
        initPaymentCardAdapter()
        updateData(listOfCreditCardResource)
        updatePagerIndicator()

    }

    private fun initPaymentCardAdapter() {
        adapter = PaymentCardCarouselAdapter(requireContext(), wording)
        requireView().findViewById<ViewPager>(R.id.pager).run {
            adapter = this@PaymentCardTutorialFragment.adapter
            addOnPageChangeListener(pagerIndicator)

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // The add button is enabled once the last page has been reached
                    if (listOfCreditCardResource.size - 1 == position) {
                        // Only ever set to true here: with the two default pages this happens when
                        // position 1 is selected, and swiping back leaves the button enabled.
                        bt_add_credit_card.isEnabled = true
                    }
                }

            })
        }
    }

    private fun updateData(carouselResources: List<CarouselResource>) {
        adapter.addAll(carouselResources)
    }

    private fun updatePagerIndicator() {
        requireView().findViewById<ViewPagerPageIndicator>(R.id.pagerIndicator).apply {
            // The count is read once, so the indicator size does not follow later changes to the
            // adapter.
            pagerSize = adapter.count
            selectedIndicatorColor = if (args.isVehicleElectric) R.color.colorZe else R.color.colorRenault
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

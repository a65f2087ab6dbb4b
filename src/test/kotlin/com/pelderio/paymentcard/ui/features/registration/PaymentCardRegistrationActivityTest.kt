package com.pelderio.paymentcard.ui.features.registration

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.CardDeleteBinding
import unnamed.CardRegistrationFragmentBinding
import unnamed.ContactFormBinding
import unnamed.PaymentCardManagementFragment
import unnamed.PaymentCardManagementViewModel
import unnamed.PaymentCardUiModel
import unnamed.ProfileInfosFragment
import unnamed.RenamePaymentCardBinding
import unnamed.ScreenRig

/**
 * The profile page's card row opens the card registration (no card yet); the card entered on
 * the payment page is named and then listed from the payment stand-in on the cards screen.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCardRegistrationActivityTest {

    private val rig = ScreenRig()

    @After
    fun close() {
        rig.remoteFlags()
        rig.close()
    }

    /**
     * The fragment the navigation host shows at the moment. The !! throws if the activity has no
     * navHost fragment.
     */
    private fun FragmentActivity.shown() = supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment

    /** The profile page, with payment cards on, in a host activity. */
    private fun profilePage(): Pair<FragmentActivity, ProfileInfosFragment> {
        rig.remoteFlags("rci_payment" to "true")
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup so the host's views inflate with the app theme.
        host.get().setTheme(R.style.AppTheme)
        val profile = host.setup().get()
        val page = ProfileInfosFragment.newInstance()
        // commitNow adds the page synchronously, so its view and data binding exist when the test
        // reads them.
        profile.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return profile to page
    }

    @Test
    fun theCardEnteredOnThePaymentPageIsNamedAndListed() {
        val (profile, page) = profilePage()
        DataBindingUtil.getBinding<ContactFormBinding>(page.requireView())!!.creditCardBinding.root.performClick()
        var opened: android.content.Intent? = null
        // Polls until the profile starts an activity for a result, and keeps that intent for the
        // registration screen.
        rig.await { opened = shadowOf(profile).nextStartedActivityForResult?.intent; opened != null }
        assertEquals(PaymentCardRegistrationActivity::class.java.name, opened!!.component!!.className)

        val registration = Robolectric.buildActivity(PaymentCardRegistrationActivity::class.java, opened).setup().get()
        val tutorial = registration.shown()!!.requireView()
        // The tutorial pager is moved to its second page before the add-card button is clicked.
        tutorial.findViewById<ViewPager>(R.id.pager).currentItem = 1
        tutorial.findViewById<View>(R.id.bt_add_credit_card).performClick()
        // The dialog is looked up by its tag. The !! fails the test if the click did not show it.
        val dialog = registration.supportFragmentManager.findFragmentByTag("DebitCreditCardFragmentDialog")!!
        DataBindingUtil.getBinding<CardDeleteBinding>(dialog.requireView())!!.actionButton.performClick()
        rig.await { registration.shown() is PaymentCardWebViewFragment }

        // The hosted card page takes the card and sends the web view to its success address.
        val webView = DataBindingUtil.getBinding<CardRegistrationFragmentBinding>(registration.shown()!!.requireView())!!.webView
        // The success address is read from the successURL query parameter of the page the web view
        // last loaded.
        val success = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("successURL")!!
        // A step of the card page between them (a card check) loads in the web view.
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://secure.worldpay.com/card-check"))
        // Handing the client the success address moves the flow on. Idling the looper then lets
        // the naming fragment come up.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, success)
        shadowOf(Looper.getMainLooper()).idle()
        val name = DataBindingUtil.getBinding<RenamePaymentCardBinding>((registration.shown() as NamePaymentCardFragment).requireView())!!
        name.editCardName.setText("Work card")
        name.buttonValidate.performClick()
        // Validating the name is expected to finish the registration activity.
        rig.await { registration.isFinishing }

        // The activity the registration started is loaded by its class name and built from the
        // same intent.
        val cards = shadowOf(registration).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val list = Robolectric.buildActivity(Class.forName(cards.component!!.className) as Class<Activity>, cards).setup().get()
            .findViewById<RecyclerView>(R.id.cardList)
        rig.await { list.adapter!!.itemCount > 0 }
        // The list's current items must be exactly the one card, labelled with the name entered.
        assertEquals(listOf("Work card"), (list.adapter as ListAdapter<*, *>).currentList.map { (it as PaymentCardUiModel).label })
        // The list lays the card's row out, to be renamed or deleted from.
        rig.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); list.childCount == 1 }
    }

    @Test
    fun aCardThatCannotBeDeletedShowsTheGenericError() {
        @Suppress("UNCHECKED_CAST")
        val cards = Robolectric.buildActivity(Class.forName("com.pelderio.paymentcard.ui.features.management.PaymentCardManagementActivity") as Class<Activity>)
            .setup().get() as FragmentActivity
        // single() fails unless exactly one management fragment is attached.
        val page = cards.supportFragmentManager.fragments.filterIsInstance<PaymentCardManagementFragment>().single()
        ViewModelProvider(cards, page.viewModelFactory).get(PaymentCardManagementViewModel::class.java).deletePaymentCard("card-gone")
        // Success is the next snackbar message carrying the wording key banner_title_oups.
        rig.await { page.snackbarMessageManager.observeNextMessage().value?.peekContent()?.wordingKey == "banner_title_oups" }
    }

    @Test
    fun aCardListThatCannotBeLoadedOpensNoCardScreen() {
        val (profile, page) = profilePage()
        val row = DataBindingUtil.getBinding<ContactFormBinding>(page.requireView())!!.creditCardBinding.root
        // The server stops before the click, so the card-list request cannot be answered.
        rig.server.stop()
        row.performClick()
        // The test waits for the row to be clickable again before checking that no activity was
        // started for a result.
        rig.await { row.isClickable }
        assertNull(shadowOf(profile).nextStartedActivityForResult)
    }
}

/*
 * Exercises remote engine start from EngineStartControlPageActivity. open() enrols the PIN "2580"
 * for the car and waits for the nav host's EngineControlFragment. It then reads the air-con dialog
 * through until the control view is visible. start() taps the engine icon and reads the legal
 * dialog through, and PinRig then confirms the order on the PIN screen and returns that screen's
 * result code. Each test then checks the order log on the server and the engine state in the
 * fragment's view model.
 */
package com.accenture.myrenault.features.enginestart.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.accenture.myrenault.features.remoteservices.RemoteServiceActivity
import com.pelderio.carrepo.models.cars.Car
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PinRig
import unnamed.ScreenRig

/**
 * Remote engine start as the car page opens it: the air-con notice and the legal notice are
 * read through, the start is confirmed with the PIN on the remote-order screen, the vehicle
 * server's stand-in carries it out and the page shows the engine running; a start refused for a
 * wrong PIN leaves the engine off.
 */
@RunWith(RobolectricTestRunner::class)
class EngineStartControlPageActivityTest {

    private val rig = ScreenRig()
    private val vin = "VF1AG000X64000043"
    /**
     * Set inside open()'s await as soon as the nav host's primary navigation fragment exists; any
     * use before open() throws.
     */
    private lateinit var control: EngineControlFragment

    @After
    fun close() = rig.close()

    /** Pages [dialog] to its last page, which makes its button usable, and taps [button]. */
    private fun readThrough(dialog: DialogFragment, button: Int) {
        val pager = dialog.requireView().findViewById<ViewPager>(R.id.pager)
        // Jumping straight to the last page, count - 1, is what makes the dialog's button usable;
        // clicking it on an earlier page would not go through.
        pager.currentItem = pager.adapter!!.count - 1
        dialog.requireView().findViewById<View>(button).performClick()
    }

    /** Opens the page as PairedCarFragment does from the carousel's engine item and reads the air-con notice through. */
    private fun open(): EngineStartControlPageActivity {
        rig.currentCar(Car(vin = vin))
        PinRig.enrol(rig.server, vin, "2580")
        val page = Robolectric.buildActivity(EngineStartControlPageActivity::class.java,
                Intent(rig.app, EngineStartControlPageActivity::class.java)).setup().get()
        // The nav graph attaches its fragment asynchronously, so the test polls until the primary
        // navigation fragment exists and keeps it in [control].
        rig.await {
            page.supportFragmentManager.findFragmentById(R.id.engine_start_nav_host)
                    ?.childFragmentManager?.primaryNavigationFragment?.also { control = it as EngineControlFragment } != null
        }
        val dialogs = control.requireFragmentManager()
        // The air-con dialog is shown after the fragment appears; the test waits for its view
        // before reading it through.
        rig.await { dialogs.findFragmentByTag("InformationAirConSystemStyleDialogFragment")?.view != null }
        readThrough(dialogs.findFragmentByTag("InformationAirConSystemStyleDialogFragment") as DialogFragment, R.id.tvUnderstood)
        // rootView becomes visible only after the notice is dismissed, so the page is ready for
        // orders once this wait returns.
        rig.await { control.requireView().findViewById<View>(R.id.rootView).visibility == View.VISIBLE }
        return page
    }

    /** Opens the page, reads the notices through, asks for a start confirmed with [pin] and hands the PIN screen's result back. */
    private fun start(pin: String): Int {
        val page = open()
        val dialogs = control.requireFragmentManager()
        control.requireView().findViewById<View>(R.id.icEngineStartStop).performClick()
        rig.await { dialogs.findFragmentByTag("InformationLegalRequirementsDialogFragment")?.view != null }
        readThrough(dialogs.findFragmentByTag("InformationLegalRequirementsDialogFragment") as DialogFragment, R.id.tvDone)

        // The legal dialog has to be done before the PIN screen is asked for; PinRig takes the
        // started request from [page], types [pin] and returns the result code.
        return PinRig.confirmAsked(rig, page, pin)
    }

    @Test
    fun theStartConfirmedWithThePinRunsTheEngine() {
        assertEquals(Activity.RESULT_OK, start("2580"))
        assertEquals(listOf("/RES/Start COMPLETED"), PinRig.orders(rig.server))
        // The status arrives through LiveData after the order, so the test waits for isOn and then
        // compares the shown label with the model's statusLabel.
        val engine = control.viewModel.getEngineStatus()
        rig.await { engine.value!!.data!!.isOn }
        assertEquals(engine.value!!.data!!.statusLabel, control.requireView().findViewById<TextView>(R.id.tvEngineStatus).text.toString())
    }

    @Test
    fun aStartRefusedForAWrongPinLeavesTheEngineOff() {
        assertEquals(RemoteServiceActivity.RESULT_KO, start("1111"))
        assertEquals(listOf("/RES/Start REJECTED"), PinRig.orders(rig.server))
        // Drains pending main-thread work so that any status update would already have been
        // applied before isOn is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(control.viewModel.getEngineStatus().value!!.data!!.isOn)
    }

    /** The toolbar's information button opens the information page, whose legal row opens the legal notice again. */
    @Test
    fun theInformationPageOpensTheLegalNotice() {
        val page = open()
        control.requireView().findViewById<View>(R.id.right_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the click the nav host's primary fragment is the information page, not [control],
        // so it is looked up again.
        val info = page.supportFragmentManager.findFragmentById(R.id.engine_start_nav_host)!!.childFragmentManager.primaryNavigationFragment!!
        info.requireView().findViewById<View>(R.id.legal_information).performClick()
        rig.await { info.requireFragmentManager().findFragmentByTag("InformationLegalRequirementsDialogFragment")?.view != null }
    }
}

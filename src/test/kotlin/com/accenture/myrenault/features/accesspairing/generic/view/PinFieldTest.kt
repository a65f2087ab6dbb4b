/*
 * Checks the PIN field, an OTPEditText, as each of the two layouts that hold it inflates it.
 * Robolectric runs the test, and the app theme is applied so that the layouts' styled attributes
 * resolve. For each layout the field must hold its listener back for a short PIN, fire it once at
 * four digits while disabling itself, and come back enabled after unlock().
 */
package com.accenture.myrenault.features.accesspairing.generic.view

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.accenture.myrenault.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The PIN field of the remote-order PIN screen and of the PIN set-up: the PIN is
 * handed on only once its four digits are in, and the field then locks until it is unlocked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinFieldTest {

    /**
     * Wraps the application in AppTheme, inflates [layout] with no parent and returns the view
     * whose id is set_pin_code_view, typed as OTPEditText through the generic findViewById.
     */
    private fun field(layout: Int): OTPEditText {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        return LayoutInflater.from(context).inflate(layout, null).findViewById(R.id.set_pin_code_view)
    }

    @Test
    fun thePinIsHandedOnAtItsFourthDigitAndTheFieldLocks() {
        for (layout in listOf(R.layout.fragment_enter_pin, R.layout.fragment_init_pin_step3)) {
            val pin = field(layout)
            var completed = 0
            pin.setOnOTPCompleteListener { completed++ }
            // Three digits are short of the length, so the listener must not have fired and the
            // field must still take input.
            pin.setText("123")
            assertEquals(0, completed)
            assertTrue(pin.isEnabled)
            pin.setText("1234")
            assertEquals(1, completed)
            assertFalse(pin.isEnabled)
            // unlock() is what makes the field enabled again after a completed PIN.
            pin.unlock()
            assertTrue(pin.isEnabled)
        }
    }
}

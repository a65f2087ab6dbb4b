/*
 * PasswordValidator keeps its configuration in a shared static field; each test that needs it sets
 * it from KonfigRepository, and @After sets it back to null so test order does not matter. With a
 * configuration loaded, known field types are matched against their patterns and an unknown type
 * throws IllegalArgumentException; with none, any value passes.
 */
package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Form fields are checked against the patterns of the loaded configuration (the splash stores it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordValidatorTest {

    @After
    fun forget() {
        // Clearing the field keeps the no-configuration test valid whichever test ran before it.
        PasswordValidator.konfig = null
    }

    @Test
    fun fieldsFollowTheConfigurationPatterns() {
        PasswordValidator.konfig = KonfigRepository.getInstance(RuntimeEnvironment.getApplication()).konfig
        assertTrue(PasswordValidator.isValid("password", "Secret123"))
        assertFalse(PasswordValidator.isValid("password", "secret"))
        assertTrue(PasswordValidator.isValid("vin", "VF7DS035U69472897"))
        assertFalse(PasswordValidator.isValid("vin", "VF4KO149K2747970U"))
        // first and last names share the configuration's name pattern
        assertFalse(PasswordValidator.isValid("lastname", "R2D2"))
        // no pattern for the national id: any value
        assertTrue(PasswordValidator.isValid("national_id", "12#34"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun anUnknownFieldTypeIsRefused() {
        PasswordValidator.konfig = KonfigRepository.getInstance(RuntimeEnvironment.getApplication()).konfig
        // Expected to throw here, so the call never returns.
        PasswordValidator.isValid("shoe_size", "42")
    }

    @Test
    fun beforeTheConfigurationIsLoadedAnyValueIsAccepted() {
        assertTrue(PasswordValidator.isValid("email", "not an address"))
    }
}

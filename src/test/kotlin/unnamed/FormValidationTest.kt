/*
 * Attaches validators to edit texts from two rule sets: the form rules through
 * TextValidation.attachValidator and the profile rules through ValidationBinder.bindValidation,
 * both using patterns from the configuration repository. Each setText triggers a check. The
 * expected error is the rule's wording from the wording repository, with the key itself as a
 * fallback. A field sits inside a TextInputLayout when its error should appear there, or inside a
 * plain FrameLayout to see the error on the field itself.
 */
package unnamed

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.accenture.myrenault.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelderio.myrui.widget.ClearableTextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.accenture.myrenault.widget.binding.ValidationManager as ProfileRules
import com.pelderio.myrui.utils.ValidationManager as FormRules

/**
 * The form fields check their text against the configuration's patterns as it is typed, and show
 * the wording of the failed rule on the enclosing TextInputLayout (or on the field itself).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormValidationTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The app theme is wrapped around the application so that TextInputLayout and the edit texts
     * can find the theme attributes they need.
     */
    private val context = ContextThemeWrapper(app, R.style.AppTheme)
    private val konfig = KonfigRepository.getInstance(app).konfig

    /**
     * Falling back to the key still gives a definite expected string when a wording is missing;
     * for example, a missing signup_regex_error_mail gives that key itself.
     */
    private fun wording(key: String) = WordingRepository.getInstance(app).wording?.get(key) ?: key

    /**
     * The field is placed in the layout before any validator is attached, and the pair hands back
     * both views for the asserts.
     */
    private fun <T : TextInputEditText> inLayout(field: T): Pair<TextInputLayout, T> {
        val layout = TextInputLayout(context)
        layout.addView(field)
        return layout to field
    }

    @Test
    fun aWrongEmailShowsItsWordingOnTheLayoutAndAFixedOneClearsIt() {
        val (layout, field) = inLayout(ClearableTextInputEditText(context))
        TextValidation.attachValidator(field, FormRules.EMAIL, konfig)

        field.setText("not an address")
        assertEquals(wording("signup_regex_error_mail"), layout.error)

        field.setText("driver@example.nl")
        assertNull(layout.error)
    }

    @Test
    fun emptyTextFailsARequiredFieldAndPassesAnOptionalOne() {
        val (passwordLayout, password) = inLayout(ClearableTextInputEditText(context))
        TextValidation.attachValidator(password, FormRules.PASSWORD, konfig)
        password.setText("Secret123")
        // The text is set and then cleared, so the empty text is checked as a change; the password
        // is required, so empty text fails.
        password.setText("")
        assertEquals(wording("signup_regex_error_password"), passwordLayout.error)

        val (cityLayout, city) = inLayout(ClearableTextInputEditText(context))
        TextValidation.attachValidator(city, FormRules.CITY, konfig)
        city.setText("R2D2")
        assertEquals(wording("profile_infos_regex_city"), cityLayout.error)
        // The city is optional: clearing it removes the earlier error instead of failing.
        city.setText("")
        assertNull(cityLayout.error)
    }

    @Test
    fun aFieldOutsideATextInputLayoutShowsTheErrorItself() {
        val field = ClearableTextInputEditText(context)
        // With a plain parent no TextInputLayout is found, so the error is shown through the
        // field's own setError.
        FrameLayout(context).addView(field)
        TextValidation.attachValidator(field, FormRules.FIRSTNAME, konfig)

        field.setText("R2D2")
        assertEquals(wording("signup_regex_error_firstname"), field.error?.toString())
    }

    @Test
    fun profileRulesSkipAnEmptyOptionalFieldAndCheckTheRest() {
        val (zipLayout, zip) = inLayout(TextInputEditText(context))
        ValidationBinder.bindValidation(zip, ProfileRules.ZIP, konfig)
        // 12 fails the configured postal-code pattern and 1012 AB passes it; the empty text in
        // between clears the error because the field is optional.
        zip.setText("12")
        assertEquals(wording("profile_infos_regex_postal_code"), zipLayout.error)
        zip.setText("")
        assertNull(zipLayout.error)
        zip.setText("1012 AB")
        assertNull(zipLayout.error)

        // the last name is required: empty text is checked against the name pattern and fails
        val (nameLayout, name) = inLayout(TextInputEditText(context))
        ValidationBinder.bindValidation(name, ProfileRules.LASTNAME, konfig)
        name.setText("Jansen")
        assertNull(nameLayout.error)
        name.setText("")
        // The expected text comes from the rule's own getErrorMessage with the themed context, not
        // from the wording lookup.
        assertEquals(ProfileRules.LASTNAME.getErrorMessage(context), nameLayout.error)
    }
}

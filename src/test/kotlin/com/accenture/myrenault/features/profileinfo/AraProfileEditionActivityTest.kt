/*
 * Checks the profile edition form. Each test inserts the person person-1 into the persons
 * database, which is shared by the process. It opens AraProfileEditionActivity with ID_PERSON and
 * waits until the first name field shows Ada, because the form loads asynchronously. The tests
 * then check the save validation, the field hints and the vertical order of the views. close()
 * clears every table, so the next test inserts into an empty database.
 */
package com.accenture.myrenault.features.profileinfo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.accenture.myrenault.R
import com.google.android.material.textfield.TextInputLayout
import com.pelderio.personrepo.models.GPerson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DefaultPersonsDatabaseBuilder
import unnamed.PersonsDatabaseFactory
import unnamed.ScreenRig

/**
 * The profile edition, opened as the profile page opens it on the signed-in person (kept in
 * the persons database by sign-in): the page's title stands above the form and the save action under
 * it, the fields are named (the title drop-down by the hint above it), the first name stands in its
 * own field, and an emptied first name is refused with the error on that field.
 */
@RunWith(RobolectricTestRunner::class)
class AraProfileEditionActivityTest {

    private val rig = ScreenRig()
    /**
     * Opened through PersonsDatabaseFactory with the rig's preferences; it is the same database
     * the edition reads.
     */
    private val persons = PersonsDatabaseFactory.providePersonsDatabase(rig.app, DefaultPersonsDatabaseBuilder(rig.prefs))

    @After
    fun close() {
        // The persons database is one per process.
        Thread { persons.clearAllTables() }.apply { start() }.join()
        rig.close()
    }

    /** The edition opened on the signed-in person, once the form shows the person. */
    private fun open(): AraProfileEditionActivity {
        // Room refuses database calls on the main thread by default, so each call runs on its own
        // thread that is joined at once.
        Thread { persons.personDao().insertPerson(GPerson(personId = "person-1", firstName = "Ada", lastName = "Lovelace")) }.apply { start() }.join()
        // ID_PERSON names person-1, the row inserted just above.
        val edition = Robolectric.buildActivity(AraProfileEditionActivity::class.java,
                Intent(rig.app, AraProfileEditionActivity::class.java).putExtra("ID_PERSON", "person-1")).setup().get()
        // Fields are read only once the loaded person is shown, or a later setText could be
        // overwritten by the load.
        rig.await { edition.findViewById<TextInputLayout>(R.id.input_layout_firstname).editText!!.text.toString() == "Ada" }
        return edition
    }

    @Test
    fun anEmptiedFirstNameShowsItsErrorOnItsOwnField() {
        val edition = open()
        val firstName = edition.findViewById<TextInputLayout>(R.id.input_layout_firstname)

        firstName.editText!!.setText("")
        // With an empty first name, saving must leave the screen open with the error on that field
        // alone.
        edition.findViewById<View>(R.id.tv_record).performClick()
        assertNotNull(firstName.error)
        // A clear birthday error shows the error landed on the first name's layout and not on
        // another field.
        assertNull(edition.findViewById<TextInputLayout>(R.id.input_layout_birthday).error)
        assertFalse(edition.isFinishing)
    }

    @Test
    fun theFieldsAreNamed() {
        val edition = open()
        // Reads the TextInputLayout hint as text; a layout with no hint gives null and fails the
        // comparison.
        fun hint(id: Int) = edition.findViewById<TextInputLayout>(id).hint?.toString()
        assertEquals("First name", hint(R.id.input_layout_firstname))
        assertEquals("Last name", hint(R.id.input_layout_lastname))
        assertEquals("Mobile phone", hint(R.id.input_layout_mobile_phone))
        assertEquals("Date of birth", hint(R.id.input_layout_birthday))
        assertEquals("Title", edition.findViewById<TextView>(R.id.spinner_civility_hint).text.toString())
    }

    @Test
    fun theTitleStandsAboveTheFormAndTheSaveActionUnderIt() {
        val edition = open()
        // Idling lets the layout pass run, so window positions are real and not all zero.
        shadowOf(Looper.getMainLooper()).idle()
        // getLocationInWindow fills x and then y, so index 1 is the view's top edge.
        fun top(id: Int) = IntArray(2).also { edition.findViewById<View>(id).getLocationInWindow(it) }[1]
        // view_7f0a0743 is the page's title (profile_edit_title), tv_record its save action (profile_edit_save).
        assertTrue(top(R.id.view_7f0a0743) < top(R.id.input_layout_firstname))
        assertTrue(top(R.id.input_layout_mobile_phone) < top(R.id.tv_record))
        // The title drop-down's name stands right above it, at the form's top.
        assertTrue(top(R.id.spinner_civility_hint) < top(R.id.input_layout_firstname))
    }
}

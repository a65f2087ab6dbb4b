package com.accenture.myrenault.features.profileinfo

import android.content.Intent
import android.view.View
import com.accenture.myrenault.R
import com.google.android.material.textfield.TextInputLayout
import com.pelderio.personrepo.models.GPerson
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.DefaultPersonsDatabaseBuilder
import unnamed.PersonsDatabaseFactory
import unnamed.ScreenRig

/**
 * J48: the profile edition, opened as the profile page opens it on the signed-in person (kept in
 * the persons database by sign-in): the first name stands in its own field, and an emptied first
 * name is refused with the error on that field.
 */
@RunWith(RobolectricTestRunner::class)
class AraProfileEditionActivityTest {

    private val rig = ScreenRig()
    private val persons = PersonsDatabaseFactory.providePersonsDatabase(rig.app, DefaultPersonsDatabaseBuilder(rig.prefs))

    @After
    fun close() {
        // The persons database is one per process.
        Thread { persons.clearAllTables() }.apply { start() }.join()
        rig.close()
    }

    @Test
    fun anEmptiedFirstNameShowsItsErrorOnItsOwnField() {
        Thread { persons.personDao().insertPerson(GPerson(personId = "person-1", firstName = "Ada", lastName = "Lovelace")) }.apply { start() }.join()
        val edition = Robolectric.buildActivity(AraProfileEditionActivity::class.java,
                Intent(rig.app, AraProfileEditionActivity::class.java).putExtra("ID_PERSON", "person-1")).setup().get()
        val firstName = edition.findViewById<TextInputLayout>(R.id.input_layout_firstname)
        rig.await { firstName.editText!!.text.toString() == "Ada" }

        firstName.editText!!.setText("")
        edition.findViewById<View>(R.id.spinner_civility_hint).performClick()
        assertNotNull(firstName.error)
        assertNull(edition.findViewById<TextInputLayout>(R.id.input_layout_birthday).error)
        assertFalse(edition.isFinishing)
    }
}

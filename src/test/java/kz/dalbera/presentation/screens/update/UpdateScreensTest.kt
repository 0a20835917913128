package kz.dalbera.presentation.screens.update

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.start.StartTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The engineering-works and the update screens are declared, open by their intents
 * as the only screen of a new task, and show their text; one lists the office phones to dial,
 * the other sends to the store.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateScreensTest {

    private val app = StartTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** The intent [what] started: declared in the manifest, clearing the task; then its screen. */
    private fun open(what: String): Activity {
        val intent = app.started(what)
        assertNotNull("$what is not declared", app.application.packageManager.resolveActivity(intent, 0))
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newTask, intent.flags and newTask)
        return app.launch(intent)
    }

    @Test
    fun theEngineeringWorksScreenListsTheOfficePhonesToDial() {
        EngineeringWorksActivity.open(host, "77272000000", "", "77252000000")
        val screen = open("the engineering works screen")
        assertEquals(screen.getString(R.string.engineering_works), screen.findViewById<TextView>(R.id.tvEngineeringWorks)!!.text.toString())

        val rows = screen.findViewById<RecyclerView>(R.id.rvOfficesPhones)!!
        val phones = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvHelpNumber)!!.text.toString() }
        assertEquals(listOf("+77272000000", "+77252000000"), phones)

        app.click(rows.getChildAt(1))
        val dial = app.started("the dialler")
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+77252000000", dial.dataString)
    }

    @Test
    fun theUpdateScreenSendsToTheStore() {
        UpdateAppActivity.open(host)
        val screen = open("the update screen")
        assertEquals(screen.getString(R.string.update_app_text), screen.findViewById<TextView>(R.id.tvUpdateApp)!!.text.toString())

        app.click(screen, R.id.btnUpdate)
        val store = app.started("the store")
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(screen.getString(R.string.app_market_link), store.dataString)
    }
}

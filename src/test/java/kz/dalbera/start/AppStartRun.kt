package kz.dalbera.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import kz.dalbera.R
import kz.dalbera.feature.language_and_currency.presentation.dialog.LanguageAndCurrencySelectDialog
import kz.dalbera.feature.tutorial.TutorialActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.splash.SplashActivity
import kz.dalbera.start.StartTestApp.Companion.find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start run (README): the stand-in server starts and the app starts on a phone with Google
 * Play services as from its launcher icon on the first run: SplashActivity, the tutorial with its
 * language and currency chooser, then MainActivity on its first tab with the search form loaded
 * from the server. Each screen shown is saved as a PNG under <out>/screens/ (out: the build
 * directory, target by default) and its texts are printed (the test's output) and written to
 * <out>/screens/texts.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStartRun {

    private val app = StartTestApp()
    private val screens = File(System.getProperty("out") ?: "target", "screens")
    private var shown = 0

    @Before
    fun setUp() {
        screens.deleteRecursively()
        screens.mkdirs()
        app.start()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun theFirstStartReachesTheSearchTab() {
        val splash = app.launch(app.launcherIntent())
        assertEquals(SplashActivity::class.java, splash.javaClass)
        show(splash)

        val tutorial = app.launch(app.started("the tutorial")) as TutorialActivity
        app.waitUntil("the language and currency chooser") {
            tutorial.find(LanguageAndCurrencySelectDialog::class.java)?.dialog?.isShowing == true
        }
        val chooser = tutorial.find(LanguageAndCurrencySelectDialog::class.java)!!
        show(chooser.dialog!!.window!!.decorView, "LanguageAndCurrencySelectDialog")
        listOf(R.id.btn_language_RU, R.id.btn_currency_kzt, R.id.btnContinue).forEach {
            app.click(chooser.requireView().findViewById<View>(it)!!)
        }
        app.waitUntil("the tutorial's first page") {
            tutorial.find(LanguageAndCurrencySelectDialog::class.java) == null &&
                tutorial.findViewById<View>(R.id.progress)?.isShown != true
        }
        show(tutorial)
        // Two pages on, then the last page's button opens the search
        repeat(3) { app.click(tutorial, R.id.btnTutorial) }

        val main = app.launch(app.started("the main screen")) as MainActivity
        app.waitUntil("the search form") { main.findViewById<View>(R.id.clTourInfoData)?.isShown == true }
        show(main)
        assertEquals(R.id.tour_search_nav, main.binding.bnvMain.selectedItemId)
        // The server's default departure city
        assertEquals("Almaty", main.findViewById<TextView>(R.id.etDepartTourSearch)!!.text.toString())
    }

    private fun show(activity: Activity) = show(activity.window.decorView, activity.javaClass.simpleName)

    /** Saves the window's picture as the next PNG and prints the texts it shows. */
    private fun show(root: View, name: String) {
        app.idle()
        val file = File(screens, "${++shown}-$name.png")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shownTexts = listOf("== $name ($file)") + texts(root).map { "   $it" }
        shownTexts.forEach(::println)
        File(screens, "texts.txt").appendText(shownTexts.joinToString("\n", postfix = "\n"))
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

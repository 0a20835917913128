package kz.dalbera.feature.hotels_listing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kz.dalbera.start.StartTestApp
import kz.dalbera.stubserver.StubServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as the results tests run it: the phone of the start tests (StartTestApp: the stand-in
 * server on this machine, where kz.dalbera.server points every base URL; Google Play services
 * installed; the process started as on a phone, Koin through androidx.startup).
 */
class ResultsTestApp {

    private val phone = StartTestApp()
    val server: StubServer get() = phone.server
    private val controllers = ArrayList<ActivityController<*>>()

    val context: Application get() = ApplicationProvider.getApplicationContext()

    fun start() = phone.start()

    fun stop() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        phone.stop()
    }

    /**
     * The app's shell, which the splash opens (the start tests follow the launcher to it), on its
     * first tab: the tour search, once its form shows.
     */
    fun openMain(): ActivityController<Activity> {
        val main = phone.controller(Intent().setClassName(context, MAIN_ACTIVITY))
        waitUntil("the search form") { main.get().findViewById<View>(kz.dalbera.R.id.clTourInfoData)?.visibility == View.VISIBLE }
        return main
    }

    /** The intent with which [from] started a screen of [type], once it has. */
    fun started(from: Activity, type: Class<out Activity>): Intent = phone.started(from, type)

    inline fun <reified T : Any> get(qualifier: Qualifier? = null): T = GlobalContext.get().get(qualifier)

    /** Starts an activity with the intent the app built for it, and ends it after the test. */
    fun <A : Activity> launch(type: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** A plain activity to start screens from, as the search tab's activity does. */
    fun host(): Activity = launch(Activity::class.java, null)

    /** Starts the activity that [from] (an activity, or the application) asked for last. */
    fun <A : Activity> launchNext(type: Class<A>, from: Activity? = null): A {
        val intent = if (from != null) shadowOf(from).nextStartedActivity else shadowOf(context).nextStartedActivity
        assertNotNull("nothing was started", intent)
        if (intent.component?.className != type.name) fail("started ${intent.component?.className}, not ${type.name}")
        return launch(type, intent)
    }

    fun idle() = phone.idle()

    /** A tap, after enough time for the app's double-tap guards to let it through. */
    fun click(view: View) = phone.click(view)

    /** Lets the main thread (and its clock) run while the app's background work talks to the server. */
    fun waitUntil(what: String, timeoutMs: Long = 40_000, condition: () -> Boolean) =
        phone.waitUntil(what, timeoutMs, condition)
}

private const val MAIN_ACTIVITY = "kz.dalbera.presentation.screens.main.MainActivity"

/** A view of the activity's layout that the test expects to be there. */
fun <V : View> Activity.view(id: Int): V = findViewById<V>(id) ?: throw AssertionError("no view ${resources.getResourceEntryName(id)}")

/** A view inside this one that the test expects to be there. */
fun <V : View> View.view(id: Int): V = findViewById<V>(id) ?: throw AssertionError("no view ${resources.getResourceEntryName(id)}")

/** Lays a list out on a tall area, so its rows are bound whatever room its screen leaves it. */
fun RecyclerView.layOut(): RecyclerView {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 6000)
    return this
}

/** The texts a view and its children show. */
fun View.texts(out: MutableList<String> = ArrayList()): List<String> {
    if (this is android.widget.TextView && visibility == View.VISIBLE && text.isNotEmpty()) out += text.toString()
    if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).texts(out)
    return out
}

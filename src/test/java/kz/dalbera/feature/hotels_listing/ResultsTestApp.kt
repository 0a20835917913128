package kz.dalbera.feature.hotels_listing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kz.dalbera.startAppProcess
import kz.dalbera.stubserver.StubServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.Qualifier
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as the results tests run it: the stand-in server on this machine (kz.dalbera.server
 * points every base URL at it) and the process started as on a phone (Koin through androidx.startup).
 */
class ResultsTestApp {

    val server = StubServer()
    private val controllers = ArrayList<ActivityController<*>>()

    val context: Application get() = ApplicationProvider.getApplicationContext()

    fun start() {
        System.setProperty("kz.dalbera.server", server.start())
        startAppProcess()
    }

    fun stop() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
        System.clearProperty("kz.dalbera.server")
        server.stop()
    }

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

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap, after enough time for the app's double-tap guards to let it through. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        view.performClick()
        idle()
    }

    /** Lets the main thread (and its clock) run while the app's background work talks to the server. */
    fun waitUntil(what: String, timeoutMs: Long = 40_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}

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

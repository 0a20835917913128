package kz.dalbera.databinding

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import kz.dalbera.startAppProcess
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every ViewBinding class of the build inflates its layout through its own inflate under the app
 * theme. A binding's bind throws when a view it looks up is missing or of another class, so a
 * missing or wrong resource fails here.
 */
@RunWith(RobolectricTestRunner::class)
class ViewBindingInflateTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // The app is started as on a device: layouts with a nav host create the graph's first screen
        startAppProcess()
        val activity = Robolectric.buildActivity(HostActivity::class.java).create().get()
        val inflater = activity.layoutInflater

        val bindings = bindingClasses()
        val failures = bindings.mapNotNull { type ->
            runCatching { inflate(type, inflater, FrameLayout(activity)) }
                .also { removeFragments(activity) }
                .exceptionOrNull()
                ?.let { "${type.name}: ${rootCause(it)}" }
        }

        assertTrue("no binding class found", bindings.isNotEmpty())
        assertTrue("${failures.size} of ${bindings.size} bindings failed:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    /** Calls inflate(LayoutInflater, ViewGroup, boolean), or for a <merge> layout inflate(LayoutInflater, ViewGroup). */
    private fun inflate(type: Class<*>, inflater: LayoutInflater, parent: ViewGroup) {
        val full = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
        if (full != null) {
            full.invoke(null, inflater, parent, false)
        } else {
            type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
        }
    }

    /** A <fragment> nav host adds its fragment to the activity: it goes, so the next layout's host with that id is created anew. */
    private fun removeFragments(activity: AppCompatActivity) {
        val manager = activity.supportFragmentManager
        manager.fragments.forEach { manager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
    }

    /** The compiled binding classes of the app: every class named *Binding in a databinding package. */
    private fun bindingClasses(): List<Class<*>> {
        val loader = javaClass.classLoader!!
        return loader.getResources("kz/dalbera").toList()
            .filter { it.protocol == "file" }
            .flatMap { url ->
                val root = File(url.toURI()).parentFile.parentFile
                File(url.toURI()).walkTopDown()
                    .filter { it.isFile && it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
                    .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
                    .toList()
            }
            .distinct()
            .sorted()
            .map { Class.forName(it, false, loader) }
            .filter { androidx.viewbinding.ViewBinding::class.java.isAssignableFrom(it) }
    }

    /**
     * Hosts the layouts. Toolbar menus name their click handlers (android:onClick), which the menu
     * inflater looks up on the activity, so the host has methods of those names.
     */
    class HostActivity : AppCompatActivity() {
        fun onCall(item: MenuItem?) = Unit
        fun onCheck(item: MenuItem?) = Unit
    }

    private fun rootCause(e: Throwable): String {
        var c = e
        while (c.cause != null && c.cause !== c) c = c.cause!!
        return "${c.javaClass.simpleName}: ${c.message}"
    }
}

package kz.dalbera

import android.content.Context
import androidx.startup.AppInitializer
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * App start: the manifest's androidx.startup provider runs KoinInitializer, which starts Koin with
 * the application as androidContext.
 */
@RunWith(RobolectricTestRunner::class)
class KoinStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startupProviderStartsKoinThroughKoinInitializer() {
        assertNull(GlobalContext.getOrNull())

        startAppProcess()

        val app = RuntimeEnvironment.getApplication()
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(KoinInitializer::class.java))
        assertSame(app, GlobalContext.get().get<Context>())
    }
}

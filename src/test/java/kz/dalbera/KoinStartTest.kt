package kz.dalbera

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.startup.AppInitializer
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.prefs_data_store_tool.PrefsDataStore
import org.junit.After
import org.junit.Assert.assertEquals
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

    /** A preference written while the store still copies the saved ones to memory keeps its latest value there. */
    @Test
    fun aPreferenceWrittenDuringTheStartupCopyKeepsItsLatestValue() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val currency = stringPreferencesKey("currency")
        // Saved on an earlier run; the app's store has not read its file yet.
        val earlierRun = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        PreferenceDataStoreFactory.create(scope = earlierRun) { app.preferencesDataStoreFile("prefs_data_store") }.edit { it[currency] = "kzt" }
        earlierRun.coroutineContext.job.cancelAndJoin()
        val delegate = staticField("kz.dalbera.prefs_data_store_tool.PrefsDataStoreKt", "dataStore\$delegate")
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        // The startup copy runs on this queue, one step at a time.
        val steps = LinkedBlockingQueue<Runnable>()
        val dispatchers = object : IDispatchersProvider {
            override val default = Executor { steps.add(it) }.asCoroutineDispatcher()
            override val io = Dispatchers.IO
            override val main = Dispatchers.IO
            override val mainImmediate = Dispatchers.IO
        }
        val writes = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val store = PrefsDataStore(app, dispatchers, writes, writes)
        // DataStore opens its file under this lock, so the copy's first step ends waiting for the read.
        synchronized(staticField("androidx.datastore.core.SingleProcessDataStore", "activeFilesLock")) { steps.take().run() }
        val storeWhatWasRead = steps.take()
        store.putPreference(currency, "usd")
        storeWhatWasRead.run()
        store.putPreference(currency, "eur")

        assertEquals("eur", store.getFirstPreferenceOnlyFromRAM(currency, ""))
    }

    private fun staticField(type: String, name: String): Any =
        Class.forName(type).getDeclaredField(name).apply { isAccessible = true }.get(null)!!
}

package kz.dalbera

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.jivosite.sdk.Jivo
import org.robolectric.Robolectric

/**
 * Starts the app the way Android does when its process starts: the manifest's androidx.startup
 * provider is created, which runs the initializers named in the merged manifest (KoinInitializer,
 * WorkManager, ProcessLifecycle...). Robolectric does not create manifest providers by itself.
 *
 * A test JVM outlives an app process: the process-wide singletons that androidx.startup fills are
 * cleared first, so that every test starts like a new process (with its own Application).
 */
fun startAppProcess() {
    // The JVM of a phone names its vendor so; the WAMP client (autobahn) picks its Android
    // transport and logger by it, and keeps the answer once asked.
    System.setProperty("java.vendor", "The Android Project")
    Class.forName("io.crossbar.autobahn.utils.Platform").getDeclaredField("IS_PLATFORM_CHECKED")
        .apply { isAccessible = true }.setBoolean(null, false)
    clearStatic(AppInitializer::class.java, "sInstance")
    clearStatic(WorkManagerImpl::class.java, "sDefaultInstance")
    clearStatic(WorkManagerImpl::class.java, "sDelegatedInstance")
    // The app's preferences DataStore delegate keeps its first instance (and its data) for good.
    val prefsDelegate = Class.forName("kz.dalbera.prefs_data_store_tool.PrefsDataStoreKt")
        .getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
    prefsDelegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(prefsDelegate, null)
    // The chat SDK's stand-in keeps its listeners process-wide, as an SDK object does.
    (Jivo::class.java.getDeclaredField("newMessageListeners").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    Robolectric.buildContentProvider(InitializationProvider::class.java).create("kz.dalbera.androidx-startup")
}

private fun clearStatic(type: Class<*>, field: String) {
    type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
}

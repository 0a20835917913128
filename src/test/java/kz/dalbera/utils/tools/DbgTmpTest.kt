package kz.dalbera.utils.tools

import androidx.work.WorkManager
import kz.dalbera.service.stories.VideoCachingWorker
import kz.dalbera.start.StartTestApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DbgTmpTest {
    @Test
    fun dbg() {
        ShadowLog.stream = System.out
        val app = StartTestApp()
        app.start()
        println("DBG process=" + android.app.Application.getProcessName() + " pkg=" + app.application.packageName)
        VideoCachingWorker.runCachingWork(app.application, listOf(app.server.url + "/media/a.mp4"))
        val end = System.currentTimeMillis() + 4000
        while (System.currentTimeMillis() < end) { app.idle(); Thread.sleep(100) }
        println("DBG states=" + WorkManager.getInstance(app.application).getWorkInfosForUniqueWork("VideoCachingWorker_0").get())
        println("DBG jobs=" + org.robolectric.Shadows.shadowOf(app.application.getSystemService(android.app.job.JobScheduler::class.java)).allPendingJobs)
        app.stop()
    }
}

package kz.dalbera.service.stories

import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.datasource.cache.SimpleCache
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kz.dalbera.feature.hotel_info.HotelPage
import kz.dalbera.feature.hotel_info.HotelTestApp
import kz.dalbera.stubserver.StubData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The hotel page hands the first clip of each of its stories to VideoCachingWorker, which
 * stores them from the stand-in server in the app's Media3 cache; a long list is split over several
 * works (WorkManager takes at most 10 KB of input each), and a blank entry fails nothing.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCachingWorkerTest {

    private val app = HotelTestApp()
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // As on a phone, the app's process is named as its application (WorkManager runs work at
        // once only in that process)
        context.applicationInfo.processName = context.packageName
        app.start()
    }

    @After
    fun tearDown() = app.stop()

    /** The states of the works under the unique name of index (a replaced one stays listed as cancelled). */
    private fun work(index: Int): List<WorkInfo.State> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork("VideoCachingWorker_$index").get().map { it.state }

    /** Waits until the works of the indexes have run, and returns whether each succeeded. */
    private fun waitForWork(vararg indexes: Int): List<Boolean> {
        app.waitUntil("caching work ${indexes.toList()}") { indexes.all { i -> work(i).let { it.isNotEmpty() && it.all { s -> s.isFinished } } } }
        return indexes.map { WorkInfo.State.SUCCEEDED in work(it) && WorkInfo.State.FAILED !in work(it) }
    }

    /** How many bytes of the url the cache holds in full, or -1. */
    private fun SimpleCache.stored(url: String): Long {
        val length = ContentMetadata.getContentLength(getContentMetadata(url))
        return if (length > 0 && isCached(url, 0, length)) length else -1
    }

    @Test
    fun theHotelPagesStoryClipsAreStoredInTheCache() {
        HotelPage.open(app)

        val clips = (1..StubData.hotel(1)!!.videoCount).map { n -> "${app.server.url}/media/hotel_${100 + n}.mp4" }
        assertEquals(listOf(true), waitForWork(0))
        val cache = app.get<SimpleCache>()
        // The stand-in server's clips are 64 bytes long
        assertEquals(clips.map { 64L }, clips.map { cache.stored(it) })
    }

    @Test
    fun aLongListIsSplitAndABlankEntryFailsNothing() {
        val cache = app.get<SimpleCache>()
        val pad = "x".repeat(400)
        val clips = (1..30).map { "${app.server.url}/media/clip_$it.mp4?quality=hd&pad=$pad" }

        VideoCachingWorker.runCachingWork(context, clips)
        assertEquals(listOf(true, true), waitForWork(0, 1))
        assertEquals(clips.map { 64L }, clips.map { cache.stored(it) })

        val next = "${app.server.url}/media/clip_next.mp4"
        VideoCachingWorker.runCachingWork(context, listOf(next, " "))
        app.waitUntil("the new clip") { cache.stored(next) == 64L }
        assertEquals(listOf(true), waitForWork(0))
    }
}

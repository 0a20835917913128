/*
 * Downloads lists of video URLs into a shared media cache in the background through WorkManager.
 * The companion splits the URL list into chunks small enough for WorkManager input data and
 * enqueues one uniquely named request per chunk. Each worker run then reads its chunk and caches
 * the URLs one after another into the injected SimpleCache. The CacheWriter of the current
 * download is kept in a field, so that stopping the worker can cancel it.
 */
package kz.dalbera.service.stories

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.SimpleCache
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import kz.dalbera.core.logUnlimited

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VideoCachingWorker(context: Context, params: WorkerParameters) :
	Worker(context, params), KoinComponent {

	private val TAG = "VideoPreLoadingService"
	private val simpleCache: SimpleCache by inject()

	companion object {
		private const val WORK_NAME = "VideoCachingWorker"
		private const val KEY_VIDEO_LIST = "KEY_VIDEO_LIST"
		private const val WORK_MANAGER_SIZE_LIMIT_BYTES = 10 * 1024

		fun runCachingWork(context: Context, videos: List<String>) {
			logUnlimited("---VideoCachingWorker->runCachingWork->IN->numOfVideos=${videos.size}")
			//work manager cannot accept more than 10KB therefore split videos

			val totalSizeBytes: Int = videos.sumOf { it.toByteArray().size }
			logUnlimited("---VideoCachingWorker->runCachingWork->totalSizeBytes=${totalSizeBytes}")
			// A worked example: 25 URLs totalling 25,000 bytes give 25000 / 10240 + 1 = 3 splits.
			val numOfSplits = totalSizeBytes / WORK_MANAGER_SIZE_LIMIT_BYTES + 1

			val videoChunkSize: Int = videos.size / numOfSplits
			// Continuing the example, the chunk size is 25 / 3 = 8, so 24 URLs fill three chunks
			// and 1 URL remains. The last loop pass appends that remainder as a fourth chunk.
			var remaining: Int = videos.size - (videoChunkSize * numOfSplits)

			var rangeStart = 0
			var rangeEnd = videoChunkSize

			val splittedList: MutableList<Array<String>> = mutableListOf()

			for (i in 0 until numOfSplits) {
				splittedList.add(videos.subList(rangeStart, rangeEnd).toTypedArray())
				if (i == numOfSplits - 1) {
					videos.takeLast(remaining).let {
						if (it.isNotEmpty()) {
							splittedList.add(it.toTypedArray())
						}
					}
				}

				rangeStart += videoChunkSize
				rangeEnd += videoChunkSize
			}
			logUnlimited("---VideoCachingWorker->runCachingWork->OUT->numOfVideos=${splittedList.map { it.size }.sum()}")

			val datas = splittedList.map {
				Data.Builder().putStringArray(KEY_VIDEO_LIST, it).build()
			}
			val request = datas.map {
				OneTimeWorkRequest.Builder(VideoCachingWorker::class.java).setInputData(it).build()
			}

			// Chunk names are indexed. With REPLACE, a new call replaces any earlier chunk that
			// has the same index.
			request.forEachIndexed { index, oneTimeWorkRequest ->
				WorkManager.getInstance(context).enqueueUniqueWork(
					WORK_NAME + "_$index",
					ExistingWorkPolicy.REPLACE,
					oneTimeWorkRequest
				)
			}
		}

		fun stopCachingWork(
			context: Context
		) {
			// This cancels every WorkManager job of the app, not only the caching chunks.
			WorkManager.getInstance(context).cancelAllWork()
		}
	}

	@SuppressLint("UnsafeOptInUsageError", "WrongConstant")
	override fun doWork(): Result {
		httpDataSourceFactory =
			DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)

		defaultDataSourceFactory = DefaultDataSource.Factory(
			applicationContext,
			httpDataSourceFactory
		)

		// Reads go to the network through the HTTP factory and are written into the shared
		// SimpleCache, which CacheWriter then fills.
		cacheDataSource =
			CacheDataSource.Factory()
				.setCache(simpleCache)
				.setUpstreamDataSourceFactory(httpDataSourceFactory)
				.createDataSource()

		videosList = inputData.getStringArray(KEY_VIDEO_LIST)?.toMutableList()
		if (!videosList.isNullOrEmpty()) {
			startCachingVideo(videosList)
		}
		// A missing or empty list also returns success.
		return Result.success()
	}

	private lateinit var cacheDataSource: CacheDataSource
	private var defaultDataSourceFactory: DefaultDataSource.Factory? = null
	private lateinit var httpDataSourceFactory: HttpDataSource.Factory
	private var videosList: MutableList<String>? = null

	/**
	 * Each call removes the head URL, caches it to completion and recurses on the rest, so URLs
	 * are cached strictly in list order.
	 */
	private fun startCachingVideo(videosList: MutableList<String>?) {
		videosList?.let { list ->
			if (list.isNotEmpty()) {
				val url = list.first()
				val removedUrl = list.removeFirst()
				if (url.isNotBlank()) {
					val uri: Uri = Uri.parse(url)
					cacheVideo(DataSpec(uri)) { _, _, _ -> }
					startCachingVideo(list)
				}
			}
		}
	}

	private fun cacheVideo(dataSpec: DataSpec, progressListener: CacheWriter.ProgressListener) {
		val cacheWriter = CacheWriter(
			cacheDataSource,
			dataSpec,
			null,
			progressListener
		)
		// kept so that onStopped can cancel the running download
		this.cacheWriter = cacheWriter
		// This blocks the worker thread until the whole resource is cached or the writer is
		// cancelled.
		cacheWriter.cache()
	}

	private var cacheWriter: CacheWriter? = null;

	override fun onStopped() {
		super.onStopped()
		// Cancelling the stored writer makes the blocking cache call end early, so a stopped
		// worker does not keep downloading.
		cacheWriter?.cancel()
	}
}

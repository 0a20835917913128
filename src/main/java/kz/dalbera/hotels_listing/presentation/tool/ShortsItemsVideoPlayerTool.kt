/*
 * Preloads short HLS clips and plays them one after another with a single shared ExoPlayer that
 * moves between several PlayerViews. The constructor registers the tool as a lifecycle observer
 * and launches a coroutine that first builds the player and then collects the latest non-null list
 * passed to addDataToPlayerCache. Each list becomes clipped HLS media sources, held in two
 * parallel lists under one lock, and its URLs are downloaded into the injected SimpleCache one at
 * a time. Callers then add views with addItemToPlaylist and call startPlayingVideosFromPlaylist.
 * From then on, the end of each clip advances to the next view in a cycle until
 * clearPlaylistAndStopPlayer is called with the same holder id.
 */
package kz.dalbera.hotels_listing.presentation.tool

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.common.extension.visible
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.common.shorts.model.response.short_data.ShortDataResponseModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShortsItemsVideoPlayerTool(
    activity: FragmentActivity,
    private val dispatchers: IDispatchersProvider,
) : DefaultLifecycleObserver, KoinComponent {

    /**
     * Held weakly. If the activity has already been collected, initPlayerAsync returns null and no
     * player is built. onDestroy clears the reference.
     */
    private val activityReference: WeakReference<FragmentActivity> = WeakReference(activity)
    private val videoCache: SimpleCache by inject()
    /**
     * Set by startPlayingVideosFromPlaylist. clearPlaylistAndStopPlayer acts only when its
     * argument matches this value.
     */
    private var currentActiveViewHolderId: String? = null

    private val httpDataSourceFactory: HttpDataSource.Factory by lazy {
        DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
    }

    private val defaultDataSourceFactory: DefaultDataSource.Factory by lazy {
        DefaultDataSource.Factory(
            activity.applicationContext,
            httpDataSourceFactory,
        )
    }

    /**
     * One instance is shared by every sequential CacheWriter in cacheVideo. Unlike the factory
     * built in initPlayerAsync, it sets no flags.
     */
    private val cacheDataSource: CacheDataSource by lazy {
        CacheDataSource.Factory()
            .setCache(videoCache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .createDataSource()
    }

    /**
     * Parallel to shortsMediaSources: the URL at index i belongs to the source at index i. Both
     * lists are replaced together while holding the lock on this list.
     */
    private val allAvailableVideoUrls: MutableList<String> = mutableListOf()
    private val playlist: MutableList<PlaylistVideoItem> = mutableListOf()
    private val shortsMediaSources: MutableList<MediaSource> = mutableListOf()

    private var exoPlayer: ExoPlayer? = null
    /**
     * Stays null until the first addDataToPlayerCache call; the collector in init skips null with
     * filterNotNull.
     */
    private val _shortsModelsDataState: MutableStateFlow<List<ShortDataResponseModel>?> = MutableStateFlow(null)

    /**
     * Built once, so startPlayingVideosFromPlaylist can remove and re-add the same instance
     * without registering it twice. Because repeat is off and each clip ends at
     * VIDEO_MAX_DURATION, STATE_ENDED fires once per clip and hands the player to the next view.
     */
    private val playerListener by lazy {
        object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_ENDED -> {
                        val playlistVideoItem = getNextVideoItemFromPlaylist() ?: return
                        exoPlayer?.also {
                            playVideo(
                                player = it,
                                playerView = playlistVideoItem.playerView,
                                mediaItem = playlistVideoItem.mediaItem,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The flow keeps only the latest value and skips a list equal to the current one.
     * collectLatest in init cancels any caching still running for the previous list.
     */
    fun addDataToPlayerCache(shortsData: List<ShortDataResponseModel>) {
        this._shortsModelsDataState.update {
            return@update shortsData
        }
    }

    /**
     * Builds the cache-backed factory on the default dispatcher, then creates the player on the
     * main dispatcher and releases any earlier player. It returns the same factory so the HLS
     * sources built in cacheData use the same cache settings.
     */
    private fun initPlayerAsync(scope: CoroutineScope): Deferred<CacheDataSource.Factory?> {
        return scope.async(dispatchers.default) {
            val activity: FragmentActivity = activityReference.get() ?: return@async null

            val cacheDataSourceFactory: CacheDataSource.Factory =
                CacheDataSource.Factory()
                    .setCache(videoCache)
                    .setUpstreamDataSourceFactory(httpDataSourceFactory)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            withContext(dispatchers.main) {
                val mediaSourceFactory: DefaultMediaSourceFactory =
                    DefaultMediaSourceFactory(cacheDataSourceFactory)

                exoPlayer?.release()
                exoPlayer = ExoPlayer.Builder(activity)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .build()
            }

            return@async cacheDataSourceFactory
        }
    }

    /**
     * Runs after every property above is set up. The coroutine belongs to the activity's
     * lifecycleScope, so it ends when the activity is destroyed.
     */
    init {
        activity.lifecycle.addObserver(this)

        activity.lifecycleScope.launch(dispatchers.default) {
            val deferred: Deferred<CacheDataSource.Factory?> = initPlayerAsync(this)
            // The collection starts only after the player exists. A list posted earlier is not
            // lost because the state flow still holds it.
            val cacheDataSourceFactory: CacheDataSource.Factory = deferred.await() ?: return@launch

            _shortsModelsDataState
                .filterNotNull()
                .collectLatest { shortsData ->
                    cacheData(cacheDataSourceFactory, shortsData)
                }
        }
    }

    /**
     * An empty list changes nothing, so the previous URLs and sources stay usable. For example,
     * three models give three HLS sources, each clipped to play from 0 to 5000 ms.
     */
    private suspend fun cacheData(cacheDataSourceFactory: CacheDataSource.Factory, shortsData: List<ShortDataResponseModel>) {
        withContext(dispatchers.default) {
            if (shortsData.isNotEmpty()) {
                // 1
                val proxifiedVideos: List<String> =
                    shortsData
                        .map { it.video }

                // 2
                val mediaSources = proxifiedVideos.map {
                    // The MIME type is set explicitly so the source is handled as an HLS playlist
                    // whatever the URL looks like.
                    val hlsMediaSource = HlsMediaSource.Factory(cacheDataSourceFactory)
                        .createMediaSource(
                            MediaItem.Builder()
                                .setUri(it)
                                .setClippingConfiguration(
                                    MediaItem.ClippingConfiguration.Builder()
                                        .setEndPositionMs(VIDEO_MAX_DURATION)
                                        .build(),
                                )
                                .setMimeType(MimeTypes.APPLICATION_M3U8)
                                .build(),
                        )

                    return@map hlsMediaSource
                }

                // The swap happens under the lock that addItemToPlaylist also takes, so a lookup
                // never sees the new URLs paired with the old sources.
                synchronized(allAvailableVideoUrls) {
                    allAvailableVideoUrls.clear()
                    allAvailableVideoUrls.addAll(proxifiedVideos)
                    shortsMediaSources.clear()
                    shortsMediaSources.addAll(mediaSources)
                }

                // 3
                launch(dispatchers.io) {
                    if (proxifiedVideos.isNotEmpty()) {
                        startCachingVideo(proxifiedVideos.toMutableList())
                    }
                }
            }
        }
    }

    /**
     * Calls from any other holder are ignored. Every view is detached before the playlist is
     * emptied, so no view keeps a reference to the player.
     */
    fun clearPlaylistAndStopPlayer(holderId: String) {
        logUnlimited("---ShortsItemsVideoPlayerTool->clearPlaylistAndStopPlayer->")
        if (currentActiveViewHolderId == holderId) {
            exoPlayer?.clearMediaItems()
            exoPlayer?.stop()

            playlist.forEach {
                it.playerView.setPlayer(null)
            }

            playlist.clear()
        }
    }

    /**
     * indexOf returns the first match, so duplicate URLs share one source. An unknown URL gives -1
     * and is ignored. Each call appends, so indexInPlaylist counts 0, 1, 2 and so on in call
     * order.
     */
    fun addItemToPlaylist(playerView: PlayerView, videoUrl: String) {
        val indexOfVideoUrl: Int
        val mediaSource: MediaSource?
        synchronized(allAvailableVideoUrls) {
            indexOfVideoUrl = allAvailableVideoUrls.indexOf(videoUrl)
            mediaSource = shortsMediaSources.getOrNull(indexOfVideoUrl)
        }
        if (indexOfVideoUrl == -1) {
            return
        }

        // Only the MediaItem, which keeps its clipping configuration, is stored. The player builds
        // its own source from it through the factory set in initPlayerAsync.
        val mediaItem = mediaSource?.mediaItem ?: return

        playlist.add(
            PlaylistVideoItem(
                indexInPlaylist = playlist.size,
                isCurrent = false,
                videoUrl = videoUrl,
                playerView = playerView,
                mediaItem = mediaItem,
            ),
        )
    }

    /**
     * On the first call no item is current, so the lookup moves from index -1 to 0 and starts with
     * the first added view. If the player is null, that item is still marked current but nothing
     * plays.
     */
    fun startPlayingVideosFromPlaylist(holderId: String) {
        val playlistVideoItem = getNextVideoItemFromPlaylist()
        if (playlistVideoItem == null) {
            logUnlimited("---ShortsItemsVideoPlayerTool->startPlayingVideosFromPlaylist->playlist is empty!")

            return
        }
        for (it in playlist) {
            it.playerView.visible()
        }

        currentActiveViewHolderId = holderId

        exoPlayer?.also { player ->
            player.removeListener(playerListener)
            player.addListener(playerListener)

            playVideo(
                player = player,
                playerView = playlistVideoItem.playerView,
                mediaItem = playlistVideoItem.mediaItem,
            )
        }
    }

    /**
     * Advances the current marker in a cycle. For example, with three items and index 2 current,
     * the index becomes 3 and wraps to 0. The old view loses the player, and the next one is
     * detached too until playVideo attaches it.
     */
    private fun getNextVideoItemFromPlaylist(): PlaylistVideoItem? {
        if (playlist.isEmpty()) {
            return null
        }

        var indexOfCurrentVideo: Int = playlist.indexOfFirst { it.isCurrent }

        // hide old view of player
        if (indexOfCurrentVideo != -1) {
            playlist[indexOfCurrentVideo].playerView.also {
                it.hide()
                it.setPlayer(null)
            }

            // The items are immutable, so the marker moves by replacing entries with copies.
            playlist[indexOfCurrentVideo] = playlist[indexOfCurrentVideo].copy(isCurrent = false)
        }

        indexOfCurrentVideo++
        if (indexOfCurrentVideo < 0 || indexOfCurrentVideo >= playlist.size) {
            indexOfCurrentVideo = 0
        }

        // unhide next view of player
        playlist[indexOfCurrentVideo].playerView.also {
            it.unhide()
            it.setPlayer(null)
        }

        playlist[indexOfCurrentVideo] = playlist[indexOfCurrentVideo].copy(isCurrent = true)

        return playlist[indexOfCurrentVideo]
    }

    /**
     * Resets the player to hold one item. Muted, with repeat off, so the end of the clip reaches
     * the listener instead of looping.
     */
    private fun playVideo(player: ExoPlayer, playerView: PlayerView, mediaItem: MediaItem) {
        player.clearMediaItems()

        playerView.player = player
        player.playWhenReady = true
        player.repeatMode = Player.REPEAT_MODE_OFF
        player.volume = 0f

        player.addMediaItem(mediaItem)
        // The seek uses the item's position among the media items the player holds after the
        // clear above, where it is the only item.
        player.seekTo(0, 0)
        player.prepare()
    }

    /**
     * Downloads one URL at a time by taking the head, caching it and recursing on the rest. For
     * example, ["a", "b"] caches a, then b, then stops on the empty list. The recursion continues
     * only after a non-blank URL, so a blank entry ends the prefetch for the entries behind it.
     */
    private suspend fun startCachingVideo(videosList: MutableList<String>) {
        logUnlimited("---ShortsItemsVideoPlayerTool->startCachingVideo->")
        withContext(dispatchers.io) {
            if (videosList.isNotEmpty()) {
                val videoUrl = videosList.first()
                // This changes only the caller's copy; cacheData passes toMutableList(), so its
                // own list is untouched.
                videosList.removeFirst()

                if (videoUrl.isNotBlank()) {
                    val uriForCaching = Uri.parse(
                        videoUrl,
                    )
                    val dataSpec = DataSpec(uriForCaching)
                    // CacheWriter calls this as bytes are written, so the line is logged on each
                    // progress report.
                    val progressListener = CacheWriter.ProgressListener { requestLength, bytesCached, newBytesCached ->
                        logUnlimited("---ShortsItemsVideoPlayerTool->startCachingVideo->COMPLETED(url=$videoUrl)")
                    }
                    cacheVideo(dataSpec, progressListener)
                    startCachingVideo(videosList)
                }
            }
        }
    }

    private suspend fun cacheVideo(
        dataSpec: DataSpec,
        progressListener: CacheWriter.ProgressListener,
    ) {
        // A failed download is dropped and startCachingVideo goes on to the next URL. CacheWriter
        // stores only the bytes at the DataSpec's URI.
        runCatching {
            withContext(dispatchers.io) {
                val cacheWriter = CacheWriter(
                    cacheDataSource,
                    dataSpec,
                    null,
                    progressListener,
                )

                // Blocks until the URI is fully written, which is why it runs on the io
                // dispatcher.
                cacheWriter.cache()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Resumes whatever item the player holds, which after onPause starts again from position
        // 0.
        exoPlayer?.playWhenReady = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Rewinds the current clip, so it plays from the start when the activity resumes.
        exoPlayer?.also {
            it.pause()
            it.seekTo(0)
            it.playWhenReady = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * After release the field is nulled, so later calls through exoPlayer?. do nothing.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)

        activityReference.clear()

        exoPlayer?.also {
            it.release()
        }
        exoPlayer = null
    }

    // Intentionally a no-op: the player view keeps its visibility.
    private fun PlayerView.hide() {
    }

    // Intentionally a no-op: the player view keeps its visibility.
    private fun PlayerView.unhide() {
    }

    private companion object {
        const val IS_HIDE_PLAYER_WHEN_STOPPED: Boolean = false
        /**
         * In milliseconds; used as the clipping end of every media item, so each clip plays at
         * most 5 seconds.
         */
        const val VIDEO_MAX_DURATION: Long = 5000L
    }

    /**
     * Plays the player's role only while isCurrent is true, and at most one entry has it set at a
     * time.
     */
    private data class PlaylistVideoItem(
        val indexInPlaylist: Int,
        val isCurrent: Boolean,
        val videoUrl: String,
        val playerView: PlayerView,
        val mediaItem: MediaItem,
    )
}

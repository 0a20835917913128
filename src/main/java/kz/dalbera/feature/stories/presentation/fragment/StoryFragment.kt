/*
 * Plays one story's clips as a single ExoPlayer playlist read through a shared cache, with a
 * segmented progress bar, tap zones for the next and previous clip, press-and-hold pause and a
 * per-clip overlay or bottom info panel. Clip changes reach the player through the view model's
 * currentVideoClipIndex observer. Changes made by the player flow back through onMediaItemChanged
 * into the view model and the progress bar. Running off either end of the clip list calls back
 * into the pager. Player errors show a reload button and an optional offline message, and
 * reconnect rebuilds the player. A countdown timer drives a loading percentage that appears only
 * if loading takes longer than about 600 ms.
 */
package kz.dalbera.feature.stories.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.enums.getFromWhichCaseByValue
import kz.dalbera.common.enums.getFromWhichCaseWithHigherPriority
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.isNull
import kz.dalbera.core.extention.onBuffering
import kz.dalbera.core.extention.onErrorPlayer
import kz.dalbera.core.extention.onFinish
import kz.dalbera.core.extention.onIsPlayingChanged
import kz.dalbera.core.extention.onMediaItemChanged
import kz.dalbera.core.extention.onReadyToPlay
import kz.dalbera.core.extention.setOnPressAndHoldListener
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryClipInfoModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayModel
import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.data.routing_data.parcelable.MealDataParcel
import kz.dalbera.databinding.FragmentStoryBinding
import kz.dalbera.feature.stories.presentation.activity.StoriesActivity
import kz.dalbera.feature.stories.presentation.analytics.StoriesAnalyticsLogger
import kz.dalbera.feature.stories.presentation.analytics.enums.StoryShowActionEnum
import kz.dalbera.feature.stories.presentation.contract.StoriesResult
import kz.dalbera.feature.stories.presentation.router.StoriesRouter
import kz.dalbera.feature.stories.presentation.viewmodel.StoriesViewModel
import kz.dalbera.presentation.screens.hot_hotels_list.HotHotelsListActivity
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import kz.dalbera.service.stories.VideoCachingWorker
import kz.dalbera.utils.additional.NetworkHandler
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.properties.Delegates
import kotlin.random.Random

/**
 * Upper bound for the loading percentage; the timer caps progress here and its onFinish shows the
 * same value.
 */
const val PROGRESS_MAX = 93

/**
 * Milliseconds; 5600 and 5000 equal the loading timer's total span and the remaining time below
 * which it starts drawing, and 2000 equals the error message timer's span.
 */
const val TIMER_FULL_TIME = 5600L

const val TIMER_PROGRESS_TIME = 5000L

const val TIMER_ERROR_FULL_TIME = 2000L

const val TIMER_TICK = 100L

class StoryFragment : BaseAppFragment<FragmentStoryBinding>(FragmentStoryBinding::inflate) {

    companion object {
        const val KEY_STORIES = "KEY_STORIES"
        const val KEY_STORY_POSITION = "KEY_STORY_POSITION"

        /**
         * Apart from the two navigation callbacks, everything passed here goes into the arguments
         * bundle. A null departCityId is stored as null, and getInt later reads it as 0.
         */
        fun newInstance(
            position: Int,
            selectedSegment: Int,
            stories: List<HotelStoryModel>,

            onNextStory: () -> Unit,
            onPreviousStory: () -> Unit,
            fromWhichCase: FromWhichCase?,
            departCityId: Int?,
            departCityName: String?,
            departCityCountryName: String?,
        ): StoryFragment {
            logUnlimited("---StoryFragment->newInstance-> fromWhichCase=$fromWhichCase initiallySelectedSegment=$selectedSegment")
            return StoryFragment().apply {
                // These callbacks live only on this instance. The bundle carries the position,
                // selected segment, stories and city data.
                this.initiallySelectedSegment = selectedSegment
                this.goToNextStory = onNextStory
                this.goToPreviousStory = onPreviousStory

                arguments = bundleOf(
                    KEY_STORY_POSITION to position,
                    "KEY_INITIALLY_SELECTED_SEGMENT_INT" to selectedSegment,
                    KEY_STORIES to stories,
                    "KEY_FROM_WHICH_CASE_VALUE" to fromWhichCase?.value,
                    "KEY_DEPART_CITY_ID_INT" to departCityId,
                    "KEY_DEPART_CITY_NAME_STRING" to departCityName,
                    "KEY_DEPART_CITY_COUNTRY_NAME_STRING" to departCityCountryName,
                )
            }
        }
    }

    private val parentActivity: StoriesActivity by lazy {
        requireActivity() as StoriesActivity
    }
    /**
     * Created in initPlayer and replaced by a new instance on every rebuild from reconnect;
     * onPause, onResume and onDestroy assume it already exists.
     */
    private lateinit var exoPlayer: ExoPlayer

    /**
     * This is set by newInstance on the instance and read again from arguments in initFromArgs.
     * Reading it before it is set throws IllegalStateException.
     */
    private var initiallySelectedSegment: Int by Delegates.notNull()
    private val viewModel by viewModel<StoriesViewModel>()
    private val router by inject<StoriesRouter>()
    private val storiesAnalyticsLogger by inject<StoriesAnalyticsLogger>()
    private val storiesSimpleCache by inject<SimpleCache>()
    private val networkHandler by inject<NetworkHandler>()

    /**
     * Raw case string from arguments, passed unchanged to every analytics call.
     */
    private val fromWhichCaseValue by lazy {
        arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")
    }
    /**
     * Created with the first player and given each rebuilt player afterwards; started in onStart
     * and stopped in onStop.
     */
    private lateinit var progressCheck: ProgressPlayerCheck

    /**
     * True between onResume and onPause; reconnect does nothing outside that window.
     */
    private var isStart = false
    /**
     * Set by a player error and cleared once playback starts or a media item with a known duration
     * arrives.
     */
    var isNeedReload = false

    /**
     * Indexes the current story's clips by the view model's clip position, so an out-of-range
     * position throws IndexOutOfBoundsException.
     */
    private val currentClip: StoryClipInfoModel
        get() = viewModel.getCurrentStoryClips()[viewModel.getCurrentClipPos()]
    /**
     * Holds the clip the info panel was last built for; getAndUpdate swaps in the current clip and
     * returns the old one, so repeat calls for an equal clip stop early.
     */
    private val _lastUpdatedAddInfoClip = MutableStateFlow<StoryClipInfoModel?>(null)

    /**
     * The first resume skips the info update, because the player's ready and item-change handlers
     * do it; later resumes request it, and it still stops early if the clip has not changed.
     */
    private var isFirstResumeCall = true

    // Progress
    var progressStep = -1.0
    /**
     * progressStep of -1.0 marks that the timer must compute a fresh step on its next tick;
     * progress is the percentage shown as text.
     */
    var progress = 0.0
    var isNeedShow = true
    var isTimerStart = false

    override fun onStart() {
        super.onStart()

        hideSystemUi()
        progressCheck.start()
    }

    override fun onStop() {
        super.onStop()

        progressCheck.stop()
    }

    override fun onPause() {
        super.onPause()

        // Rewinds the current item to its start, so a paused story restarts its clip when resumed.
        exoPlayer.pause()
        exoPlayer.seekTo(0)
        exoPlayer.playWhenReady = false
        isStart = false
    }

    override fun onResume() {
        super.onResume()

        // The loader is shown first; reconnect then rebuilds the player only if an earlier error
        // left the reload state set.
        startLoader()
        isStart = true
        reconnect()
        exoPlayer.playWhenReady = true
        if (!isFirstResumeCall) updateStoryAdditionalInfo(1)

        isFirstResumeCall = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logUnlimited("---StoryFragment->onViewCreated->")
        // initFromArgs must run first, because initUi reads the current story and clips it puts
        // into the view model.
        initFromArgs()
        initUi()
        initObservers()
        // On a connection change, reconnect retries only if the fragment is resumed and in an
        // error state.
        regConnectionCallback {
            reconnect()
        }
    }

    private fun setVisibleMessageStories(isShow: Boolean) {
        // This can run from player callbacks or the error timer after the view is gone; the guard
        // avoids touching a missing binding.
        if (!isViewNotNull()) return

        binding.errorMessageStories.isVisible = isShow
        // While shown, the message hides itself after the error timer's 2000 ms.
        if (isShow) errorTimer.start()
        else errorTimer.cancel()
    }

    private fun reconnect() {
        val binding = binding
        if (!isStart) return
        // Nothing to retry unless a reload is pending or the message or reload button is on
        // screen.
        if (!isNeedReload && binding.errorMessageStories.visibility != View.VISIBLE && binding.btnReloadStories.visibility != View.VISIBLE) return

        isNeedReload = false
        setVisibleMessageStories(false)
        binding.btnReloadStories.visibility = View.GONE
        // Passing false skips the listener and progress setup and only rebuilds the player, which
        // seeks to the progress view's current segment.
        initUi(false)
        exoPlayer.playWhenReady = true
        startLoader()
    }

    private fun initFromArgs() {
        // Reread from arguments because a system-recreated fragment never passes through
        // newInstance.
        initiallySelectedSegment = requireArguments().getInt("KEY_INITIALLY_SELECTED_SEGMENT_INT")
        logUnlimited("---StoryFragment->initFromArgs->initiallySelectedSegment=$initiallySelectedSegment")
        viewModel.setCurrentStoryPosition(requireArguments().getInt(KEY_STORY_POSITION))
        // Uses the typed getter on API 33 and above; a missing list becomes empty.
        viewModel.stories = (
            if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getParcelableArrayList(KEY_STORIES, HotelStoryModel::class.java)
            } else {
                requireArguments().getParcelableArrayList(KEY_STORIES)
            } ?: listOf()
        )

        // Both the playing position and the current position start at the same segment, so the
        // player and the progress bar agree on the first clip.
        viewModel.setCurrentPlayingClipPos(initiallySelectedSegment)
        viewModel.setCurrentClipPos(initiallySelectedSegment)
    }

    private fun initUi(isNeedProgress: Boolean = true) {
        val binding = binding

        if (isNeedProgress) {
            binding.ivArrowBack.onSingleClick {
                // Only when the last clip has been reached does leaving also hand back the map of
                // stories viewed to the end.
                if (viewModel.getCurrentClipPos() >= viewModel.getCurrentStory().clips.size - 1) {
                    val returnIntent = Intent()
                    returnIntent.putExtra(
                        "KEY_VIEWING_SET",
                        StoriesResult.MapResult(parentActivity.viewedEndStories)
                    )
                    activity?.setResult(Activity.RESULT_OK, returnIntent)
                }

                onBackPressed()
            }

            // A tap steps through clips, and holding pauses video and overlay animations until
            // release.
            binding.rightControlView.setOnPressAndHoldListener(
                onClick = ::onNextClipClick,
                onPressAndHold = ::pausePlayback,
                onRelease = ::continuePlayback,
            )

            binding.leftControlView.setOnPressAndHoldListener(
                onClick = ::onPreviousClipClick,
                onPressAndHold = ::pausePlayback,
                onRelease = ::continuePlayback,
            )

            binding.tvStoryTitle.text = viewModel.getCurrentStory().name ?: ""

            binding.btnReloadStories.setOnClickListener {
                reconnect()
            }

            initProgressView()
        }

        initPlayer()
    }

    private fun initAnimations(onNavigationClick: () -> Unit, currentOverlay: StoryOverlayModel) {
        val binding = binding

        binding.additionalyContainer.gone()
        binding.animationsOverlayView.startAnimations(
            overlayModel = currentOverlay,
            onNavigationButtonClick = onNavigationClick,
            currency = htKzAppPreferences.getCurrency(),
        )
    }

    private fun initProgressView() {
        // One progress segment per clip; a story with 3 clips shows 3 segments.
        binding.storyProgressView.setCount(viewModel.getCurrentStoryClips().size)
    }

    private fun goNextStory() {
        viewModel.getCurrentStoryClips()[viewModel.getCurrentClipPos()]

        goToNextStory.invoke()
        // The pager moves first, and then the progress bar advances past the last segment.
        binding.storyProgressView.next()
    }

    private fun goPreviousStory() {
        goToPreviousStory.invoke()
    }

    // A fragment the system recreates misses newInstance, so it reaches the pager through its parent.
    private var goToNextStory: () -> Unit = { (parentFragment as? StoriesPagerFragment)?.showNextStory() }
    private var goToPreviousStory: () -> Unit = { (parentFragment as? StoriesPagerFragment)?.showPreviousStory() }

    internal fun onNextClipClick() {
        val binding = binding
        // Taps are ignored while the reload button is shown, so clips cannot change during an
        // error.
        if (binding.btnReloadStories.visibility == View.VISIBLE) return

        val clipPosition = viewModel.getCurrentClipPos() + 1
        logStoryShowEvent(StoryShowActionEnum.STORY_SHOW_ACTION_TAP.value)

        stopLoader()
        // With 3 clips and position 2, the next position is 3, which is at least the size, so the
        // pager moves to the next story. Otherwise only the view model position and the bar
        // change, and the player is not seeked here.
        if (clipPosition >= viewModel.getCurrentStoryClips().size) {
            goNextStory()
        } else {
            binding.storyProgressView.next()
            viewModel.setCurrentClipPos(clipPosition)
        }
    }

    internal fun onPreviousClipClick() {
        val binding = binding
        if (binding.btnReloadStories.visibility == View.VISIBLE) return

        val clipPosition = viewModel.getCurrentClipPos() - 1
        logStoryShowEvent(StoryShowActionEnum.STORY_SHOW_ACTION_TAP.value)

        stopLoader()
        // At clip 0 the previous position is -1, so control passes to the pager instead.
        if (clipPosition < 0) {
            goPreviousStory()
        } else {
            binding.storyProgressView.previous()
            viewModel.setCurrentClipPos(clipPosition)
        }
    }

    internal fun pausePlayback() {
        exoPlayer.pause()
        binding.animationsOverlayView.pauseAnimations()
    }

    internal fun continuePlayback() {
        exoPlayer.play()
        binding.animationsOverlayView.continueAnimations()
    }

    private fun initObservers() {
        // Every emitted index shows the loader and seeks the player to the start of that playlist
        // item.
        viewModel.currentVideoClipIndex.observe(viewLifecycleOwner) { clipIndex ->
            startLoader()
            goToClipByIndex(clipIndex)
        }
    }

    private fun goToClipByIndex(clipIndex: Int) {
        exoPlayer.seekTo(clipIndex, 0)
    }

    private fun updateStoryAdditionalInfo(invokerId: Int) {
        logUnlimited("---StoryFragment->updateStoryAdditionalInfo-> currentClip=$currentClip invokerId=$invokerId")
        val previousStoryClip = _lastUpdatedAddInfoClip.getAndUpdate { currentClip }
        // Stops when the panel was last built for an equal clip, which happens when the ready,
        // item-change and resume paths fire for the same clip.
        if (previousStoryClip == currentClip) return
        val binding = binding

        binding.storyVideoPlayerView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The corner radius is 16 dp converted to pixels; at density 2.0 it is 32 px.
                outline.setRoundRect(0, 0, view.width, view.height, 16f * view.resources.displayMetrics.density)
            }
        }
        binding.storyVideoPlayerView.clipToOutline = true
        // Reaching the last clip records story id to clip position in the parent activity's map,
        // which the back arrow and the pager return as the result.
        if (viewModel.getCurrentClipPos() >= viewModel.getCurrentStory().clips.size - 1)
            parentActivity.viewedEndStories[viewModel.getCurrentStory().id] = viewModel.getCurrentClipPos()
        if (currentClip.link == null) {
            binding.additionalyContainer.gone()
        } else {
            binding.additionalyContainer.visible()
        }

        // An empty or absent link parses to a URI with no query, so both values come out null.
        val nestedLink = Uri.parse(currentClip.link ?: "").getQueryParameter("link")
        val tourId = Uri.parse(currentClip.link ?: "").getQueryParameter("tour")
        val overlayModel = currentClip.overlay
        val hotelId = overlayModel?.overlayData?.hotelId

        // Navigation picks one target, in this order: a nested link with a slug opens the
        // hot-hotels list, else a tour id opens the order screen, else a hotel id opens hotel
        // info.
        val onNavigation: () -> Unit = {
            if (!nestedLink.isNull()) {
                Uri.parse(nestedLink).getQueryParameter("slug")?.let { slug ->
                    Uri.parse(nestedLink).getQueryParameter("slug")?.let {
                        storiesAnalyticsLogger.onStoriesDetails(
                            fromWhichCase = fromWhichCaseValue,
                            screen = "other",
                            categoryName = viewModel.getCurrentStoryCategoryName(),
                            storyType = "default",
                            slug = it,
                            storyData = overlayModel?.overlayData,
                        )

                        val intent =
                            Intent(
                                context,
                                HotHotelsListActivity::class.java,
                            ).apply {
                                putExtra("slug", slug)
                                putExtra("KEY_FROM_WHICH_CASE_VALUE", FromWhichCase.FROM_STORIES.value)
                            }
                        startActivity(intent)
                    }
                }
            } else if (!tourId.isNull()) {
                val intent = Intent(requireContext(), OrderActivity::class.java)
                // tourId is the query string as read from the URI and is put into the intent as a
                // String.
                intent.putExtra("KEY_TOUR_ID_INT", tourId)
                storiesAnalyticsLogger.onStoriesDetails(
                    fromWhichCase = fromWhichCaseValue,
                    screen = "other",
                    categoryName = viewModel.getCurrentStoryCategoryName(),
                    storyType = "default",
                    storyData = overlayModel?.overlayData,
                )
                startActivity(intent)
            } else if (hotelId != null) {
                storiesAnalyticsLogger.onStoriesDetails(
                    fromWhichCase = fromWhichCaseValue,
                    screen = "hotel",
                    categoryName = viewModel.getCurrentStoryCategoryName(),
                    storyType = "hot_offer",
                    storyData = overlayModel?.overlayData,
                )
                // Nothing opens when the overlay data is null, though the analytics event above
                // has already been sent.
                overlayModel?.overlayData?.let { overlayData ->
                    router.openHotelInfoFeature(
                        context = requireActivity(),
                        HotelInfoRoutingData(
                            fromWhichCase = getFromWhichCaseWithHigherPriority(
                                arrayOf(
                                    fromWhichCaseValue?.let { it.getFromWhichCaseByValue() },
                                    FromWhichCase.FROM_STORIES_AUTO_HOT,
                                ),
                                FromWhichCase.FROM_STORIES_AUTO_HOT,
                            ),
                            isUseMiniSearch = true,
                            isHotSearch = true,

                            hotelId = hotelId.toLong(),
                            departCityId = arguments
                                ?.getInt("KEY_DEPART_CITY_ID_INT")
                                ?.takeIf { it != 0 },
                            departCityName = arguments
                                ?.getString("KEY_DEPART_CITY_NAME_STRING"),
                            departCityCountryName = arguments
                                ?.getString("KEY_DEPART_CITY_COUNTRY_NAME_STRING"),
                            numOfAdults = overlayData.adults,
                            numOfChildren = null,
                            dateFrom = overlayData.departDate,
                            dateTo = overlayData.departDate,
                            airlineDataParcels = overlayData.airlines?.map { airline ->
                                AirlineDataParcel(
                                    name = airline.name,
                                    code = airline.code,
                                )
                            },
                            mealDataParcels = listOf(
                                MealDataParcel(
                                    id = null,
                                    name = overlayData.meal,
                                    shortName = null,
                                ),
                            ),
                            nights = overlayData.nights,
                            discountPercent = null,
                            price = overlayData.price?.toInt(),
                        ),
                    )
                }
            }
        }
        // A missing animation gives -1, so only overlays with an animation id above 0 take the
        // animation path.
        val animationId = overlayModel?.overlayData?.animation?.id ?: -1
        val overlayModelAnimation = overlayModel?.overlayData?.animation
        logUnlimited("---StoryFragment->updateStoryAdditionalInfo-> animationId=$animationId overlayModelAnimation=$overlayModelAnimation")

        if (overlayModel != null && animationId > 0) {
            initAnimations(onNavigation, overlayModel)
        } else {
            // In this branch the container is made visible even when the link check above hid it.
            binding.additionalyContainer.visible()
            val storiesAdditionalyBottomLayout = binding.storiesAdditionalyBottomLayout
            // The details button is hidden only when there is neither a nested link nor a tour id.
            storiesAdditionalyBottomLayout.storiesDetails.isGone =
                nestedLink.isNull() && tourId.isNull()

            if (currentClip.name.isNullOrBlank()) {
                storiesAdditionalyBottomLayout.storiesTitle.gone()
            } else {
                storiesAdditionalyBottomLayout.storiesTitle.visible()
                storiesAdditionalyBottomLayout.storiesTitle.text = currentClip.name
            }

            if (currentClip.description.isNullOrBlank()) {
                storiesAdditionalyBottomLayout.storiesDescription.gone()
            } else {
                storiesAdditionalyBottomLayout.storiesDescription.visible()
                storiesAdditionalyBottomLayout.storiesDescription.text = currentClip.description
            }

            // Clicks
            storiesAdditionalyBottomLayout.storiesDetails.onSingleClick {
                onNavigation.invoke()
            }
        }
    }

    private fun initPlayer() {
        val httpDataSourceFactory =
            DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)

        // Data is served from storiesSimpleCache and fetched over HTTP on a miss;
        // FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache for a read that hits a cache error.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(storiesSimpleCache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        val toVideoInFullHdToDownload = mutableListOf<String>()

        // The sources follow clip order, so a playlist index equals a clip position.
        val mediaSources = viewModel.getCurrentStoryClips().map { clip ->
            val url = clip.m3u8
            (
                url?.let {
                    // A clip with an m3u8 address plays as HLS.
                    val mediaItem =
                        MediaItem
                            .Builder()
                            .setUri(url)
                            .setMimeType(MimeTypes.APPLICATION_M3U8)
                            .build()

                    HlsMediaSource
                        .Factory(cacheDataSourceFactory)
                        .createMediaSource(mediaItem)
                } ?: run {
                    // Here m3u8 is null, so the progressive source is built from clip.url or
                    // clip.video.
                    ProgressiveMediaSource
                        .Factory(cacheDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(clip.url ?: clip.video)))
                }
            ).also {
                // For HLS both the playlist and a derived first segment are queued for caching:
                // "a/clip.m3u8" also yields "a/clip0.ts". Progressive clips queue url, or video
                // when url is null, and the force unwrap throws if both are null.
                if (url != null) {
                    toVideoInFullHdToDownload.add(url)
                    toVideoInFullHdToDownload.add(url.replace(".m3u8", "0.ts"))
                } else {
                    toVideoInFullHdToDownload.add(clip.url ?: clip.video!!)
                }
            }
        }

        VideoCachingWorker.runCachingWork(requireContext(), toVideoInFullHdToDownload)

        if (this::exoPlayer.isInitialized) {
            // The old player is released before it is replaced, so a rebuild in reconnect keeps
            // only one player alive.
            exoPlayer.release()
        }

        exoPlayer = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(cacheDataSourceFactory),
            ).build()

        // Привязали плеер к вью
        binding.storyVideoPlayerView.player = exoPlayer
        // Воспроизведение
        exoPlayer.playWhenReady = false
        // Привязали плейлист к плееру
        exoPlayer.addMediaSources(mediaSources)
        // Начальная позиция для воспроизведения

        exoPlayer.seekTo(binding.storyProgressView.getCurPosition(), 0)

        // Установили режим зацикливания
        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        // Подготавливаем всё для запуска воспроизведения
        exoPlayer.prepare()

        // The first ready state hides the loader, counts a show on the activity, builds the info
        // panel and marks the clip viewed.
        exoPlayer.onReadyToPlay {
            logUnlimited("===StoryFragment->initPlayer->onReadyToPlay")
            stopLoader()
            (requireActivity() as? StoriesActivity)?.incrementStoriesShowedCounter()
            updateStoryAdditionalInfo(2)
            viewModel.setViewedStories(currentClip.id)
        }

        exoPlayer.onIsPlayingChanged { isPlaying ->
            logUnlimited("===StoryFragment->initPlayer->onIsPlayingChanged isPlaying = $isPlaying")
            // Any start of playback clears the error state and the loader.
            if (isPlaying) {
                isNeedReload = false
                setVisibleMessageStories(false)
                binding.btnReloadStories.visibility = View.GONE
                stopLoader()
            }
        }

        exoPlayer.onFinish {
            logUnlimited("===StoryFragment->initPlayer->onFinish")
            // The end of the whole playlist logs an automatic transition and moves the pager on.
            logStoryShowEvent(StoryShowActionEnum.STORY_SHOW_ACTION_AUTO.value)
            goNextStory()
        }

        val player = exoPlayer
        exoPlayer.onMediaItemChanged { _, index ->
            logUnlimited("===StoryFragment->initPlayer->onMediaItemChanged")
            if (player.duration.toFloat() > 0.0f) {
                stopLoader()
                isNeedReload = false
            }
            (requireActivity() as? StoriesActivity)?.incrementStoriesShowedCounter()
            viewModel.setViewedStories(currentClip.id)
            // The view model and progress bar are synced to the player's index here, before the
            // info panel is rebuilt, so the panel reads the new clip.
            viewModel.setHardCurrentClipPos(index)
            updateStoryAdditionalInfo(3)

            binding.storyProgressView.setCurrentPosition(index)
            // Clip changes made by seeking continue playing without waiting for playWhenReady.
            if (!player.isPlaying) player.play()
        }

        exoPlayer.onBuffering {
            logUnlimited("===StoryFragment->initPlayer->onBuffering")
            startLoader()
        }

        exoPlayer.onErrorPlayer {
            logUnlimited("===StoryFragment->initPlayer->onErrorPlayer")
            isNeedReload = true
            // The offline message appears only without a network; the reload button appears on any
            // error.
            if (!networkHandler.isConnected) setVisibleMessageStories(true)
            binding.btnReloadStories.visibility = View.VISIBLE
            stopLoader()
        }

        // Progress change
        if (this::progressCheck.isInitialized) progressCheck.exoPlayer = exoPlayer
        else progressCheck = ProgressPlayerCheck(exoPlayer, binding.storyProgressView)
    }

    /**
     * A 2000 ms countdown with no per-tick work; it only hides the error message when it ends.
     */
    val errorTimer = object : CountDownTimer(2000, 100) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            setVisibleMessageStories(false)
        }
    }

    /**
     * Runs 5600 ms in 100 ms ticks. Nothing is drawn in the first 600 ms, so fast loads never show
     * the percentage.
     */
    private val timer = object : CountDownTimer(5600, 100) {
        override fun onTick(millisUntilFinished: Long) {
            val binding = binding

            isTimerStart = true
            if (progressStep == -1.0) {
                // The step is computed once, from the random starting bar value, so that 45 drawn
                // ticks reach the maximum; starting at 23 gives (93 - 23) / 45, about 1.56 per
                // tick.
                progressStep = (PROGRESS_MAX - binding.loadProgressBar.progress) / 45.0
                progress = binding.loadProgressBar.progress.toDouble()
            }

            if (millisUntilFinished <= 5000) {
                if (isNeedShow) {
                    isNeedShow = false
                    binding.loadProgressBarCL.visibility = View.VISIBLE
                }

                progress += progressStep
                if (progress > PROGRESS_MAX) progress = PROGRESS_MAX.toDouble()
                // The bar is drawn inverted against the text; at progress 38.5 the bar is 62 and
                // the text reads 38%.
                binding.loadProgressBar.progress = 100 - progress.toInt()
                binding.loadProgressBarTV.text = "${progress.toInt()}%"
            }
        }

        override fun onFinish() {
            val binding = binding
            isTimerStart = false
            // The final state matches the cap: a bar of 100 - 93 = 7 and text reading 93%.
            binding.loadProgressBar.progress = 7
            binding.loadProgressBarTV.text = "93%"
        }
    }

    private fun startLoader() {
        val binding = binding

        // While offline with the reload button up, the loader stays hidden, so the button stays
        // reachable.
        if (binding.btnReloadStories.visibility == View.VISIBLE && !networkHandler.isConnected) {
            stopLoader()
            return
        }

        binding.loadProgressBar.visible()
        binding.btnReloadStories.visibility = View.GONE

        // A running countdown is left alone, so repeated buffering calls do not restart the
        // percentage.
        if (isTimerStart) return

        isTimerStart = true
        progressStep = -1.0
        progress = 0.0
        isNeedShow = true
        // nextInt excludes its upper bound, so the starting bar value is 10 to 29.
        binding.loadProgressBar.progress = Random.nextInt(10, 30)
        timer.start()
    }

    private fun stopLoader() {
        if (!isViewNotNull()) return

        val binding = binding
        isTimerStart = false
        // Progress
        timer.cancel()
        // Hides the container that the timer shows after 600 ms; the inner bar's own visibility is
        // left as startLoader set it.
        binding.loadProgressBarCL.visibility = View.GONE
    }

    private fun hideSystemUi() {
        val binding = binding
        // Lays the content behind the system bars and hides them, and a swipe brings them back for
        // a while.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        WindowInsetsControllerCompat(
            requireActivity().window,
            binding.storyVideoPlayerView,
        ).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        exoPlayer.release()
    }

    fun logSwipeEvent() {
        logStoryShowEvent(StoryShowActionEnum.STORY_SHOW_ACTION_SWIPE.value)
    }

    private fun logStoryShowEvent(action: String) {
        // The clip id, category and type are captured now, so a delayed retry reports the clip
        // that was current at the time of the action.
        recursedLogStoryShowEvent(
            storiesId = currentClip.id,
            action = action,
            categoryName = viewModel.getCurrentStoryCategoryName(),
            storyType = viewModel.getCurrentClipType(),
        )
    }

    private fun recursedLogStoryShowEvent(
        storiesId: Int,
        action: String,
        categoryName: String?,
        storyType: String,
    ) {
        if (!isViewNotNull()) return

        val binding = binding
        val duration = exoPlayer.duration
        // Duration is not known yet, retry a bit later
        if (duration < 0L) {
            binding.storyVideoPlayerView.postDelayed({
                recursedLogStoryShowEvent(storiesId, action, categoryName, storyType)
            }, 100)
        } else {
            storiesAnalyticsLogger.onStoriesShow(
                storiesId = storiesId,
                lengthMs = duration,
                action = action,
                categoryName = categoryName,
                storyType = storyType,
                fromWhichCase = fromWhichCaseValue,
            )
        }
    }
}

/*
 * Tracks which story and which clip a stories player is showing, and publishes the clip index
 * through LiveData. `stories` and the story position must be set before any clip getter or setter,
 * because they index `stories` directly. Clip position is stored silently by the two plain setters
 * and published by `setCurrentClipPos`, which also records playback direction. Background
 * coroutines load hot-offer stories and mark stories as viewed.
 */
package kz.dalbera.feature.stories.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.Resource
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryClipInfoModel
import kz.dalbera.data.repository.SearchHotRepository
import kz.dalbera.interactor.SetViewedRecommendationStoriesUseCase

class StoriesViewModel(
    private val viewedUseCase: SetViewedRecommendationStoriesUseCase,
    private val repositorySearch: SearchHotRepository
) : BaseAppViewModel() {

    init {
        logUnlimited("---StoriesViewModel->INIT->hash=${this.hashCode()}")
    }

    val currentVideoClipIndex = MutableLiveData<Int>()
    val recommendationStoriesLiveData = MutableLiveData<List<HotelStoryModel>>()
    var stories: List<HotelStoryModel> = listOf()
    private var currentStoryPos = 0
    private var currentClipPos = 0

    fun setCurrentStoryPosition(pos: Int) {
        this.currentStoryPos = pos
    }

    fun setCurrentPlayingClipPos(pos: Int) {
        logUnlimited("---StoriesViewModel->setCurrentPlayingClipPos->pos=$pos")
        this.currentClipPos = pos
    }

    fun setCurrentClipPos(pos: Int) {
        logUnlimited("---StoriesViewModel->setCurrentClipPos->pos=$pos")

        // Compare before overwriting: moving from clip 2 to 3 gives true, while 3 to 2 or 3 to 3
        // gives false.
        val next = pos > currentClipPos
        this.currentClipPos = pos
        // Throws if `stories` is empty or either position is out of range.
        stories[currentStoryPos].clips[currentClipPos].isNextClip = next
        currentVideoClipIndex.value = currentClipPos
    }

    fun getCurrentStory(): HotelStoryModel {
        return stories[currentStoryPos]
    }

    fun getCurrentStoryCategoryName(): String? {
        return getCurrentStory().name
    }

    fun getCurrentStoryClips(): List<StoryClipInfoModel> {
        return stories[currentStoryPos].clips
    }

    fun getCurrentClipPos(): Int {
        return this.currentClipPos
    }

    fun getCurrentClip(): StoryClipInfoModel? {
        // Yields null when the clip position is past the end, whereas the story lookup itself
        // throws.
        return getCurrentStoryClips().getOrNull(getCurrentClipPos())
    }

    fun getCurrentClipType(): String {
        // Clips whose overlay carries a hotel id count as "auto", all others as "default".
        val type = if (getCurrentClip()?.overlay?.overlayData?.hotelId != null) {
            "auto"
        } else {
            "default"
        }
        return type
    }

    fun setHardCurrentClipPos(value: Int) {
        logUnlimited("---StoriesViewModel->setHardCurrentClipPos->value=$value")
        this.currentClipPos = value
    }

    fun isCurrentClipLast(): Boolean {
        val current = currentClipPos
        // With four clips the last index is 3; with no clips it is -1, so a position of 0 is not
        // last.
        val storiesSize = getCurrentStoryClips().size - 1
        return current == storiesSize
    }
    fun isCurrentClipFirst(): Boolean {
        val current = currentClipPos
        return current == 0
    }

    fun getRecommendationStories(storiesId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val attr = "hotOffer"
            val result = repositorySearch.getHotOffers(attr, null)
            // Error and Loading emissions are ignored, so the LiveData keeps its previous list.
            result.collectLatest {
                when(it) {
                    is Resource.Error -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // keep only the stories that contain the clip with the given id
                        it.data?.let { data ->
                            val list = data.filter { hotel ->
                                hotel.clips.any { clip -> clip.id == storiesId }
                            }
                            // `postValue` is used because this runs on the IO dispatcher, not the
                            // main thread.
                            recommendationStoriesLiveData.postValue(list)
                        }
                    }
                }
            }
        }
    }

    fun setViewedStories(storiesId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The use case's result is not observed or reported back.
            viewedUseCase.run(storiesId)
        }
    }
}

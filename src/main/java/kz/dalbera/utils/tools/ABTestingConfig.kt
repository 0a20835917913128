package kz.dalbera.utils.tools

/**
 * Process-wide flags that return to these defaults each time the process starts.
 */
object ABTestingConfig {

    private var isChatShowing = false

    var isStoriesShowing = true

    var isShowTutorialHowToBuyTour = true

    // The chat is always shown; the stored flag is not read
    fun isChatShowing() = true

    fun setChatShowing(isShowing: Boolean) {
        isChatShowing = isShowing
    }

    var isBookWithManagerShowText = true

    var isNewTurDetail = false

    var isShowRecommendationStories = false

    var isHotSearchNewFlow = false

}

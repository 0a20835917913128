package kz.dalbera.utils.tools

/**
 * Process-wide flags that return to these defaults each time the process starts.
 */
object ABTestingConfig {

    private var isChatShowing = false

    var isStoriesShowing = true

    var isShowTutorialHowToBuyTour = true

    // Set at start from the remote config value of key_android_show_chat
    fun isChatShowing() = isChatShowing

    fun setChatShowing(isShowing: Boolean) {
        isChatShowing = isShowing
    }

    var isBookWithManagerShowText = true

    var isNewTurDetail = false

    var isShowRecommendationStories = false

    var isHotSearchNewFlow = false

}

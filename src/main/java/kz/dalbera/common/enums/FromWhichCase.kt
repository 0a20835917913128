package kz.dalbera.common.enums

/**
 * Из чего произошли туры в списке
 *
 * @param value возможные значения строка
 * @param priority приоритет, чем выше, тем лучше
 * */
enum class FromWhichCase(
    val value: String,
    val priority: Int
) {
    /**
     * getFromWhichCaseByValue matches value exactly and case-sensitively, so these strings must
     * stay unique.
     */
    FROM_UNDEFINED(value = "undefined", priority = 0),
    FROM_MAIN_SEARCH_TOURS(value = "tours", priority = 0),
    FROM_MAIN_SEARCH_HOTELS(value = "hotel", priority = 0),
    FROM_MAIN_SEARCH_HOT_TOURS(value = "hot-tours", priority = 1),
    FROM_MAIN_SEARCH_HOT_TOURS_V2(value = "hot-tours-new", priority = 1),
    FROM_TOUR_HUNTER(value = "tour-hunter", priority = 1),
    FROM_STORIES(value = "stories", priority = 2),
    FROM_STORIES_AUTO_HOT(value = "stories-auto-hot", priority = 2),
    /**
     * The highest priority here is 3, which stories shorts and deeplinks share.
     */
    FROM_STORIES_SHORTS(value = "stories-shorts", priority = 3),
    FROM_DEEPLINK(value = "deeplink", priority = 3)
}

/*
 * Three ways a story gets shown (tap, swipe, auto), each with its string value.
 */
package kz.dalbera.feature.stories.presentation.analytics.enums

enum class StoryShowActionEnum(val value: String) {
    STORY_SHOW_ACTION_TAP("tap"),
    STORY_SHOW_ACTION_SWIPE("swipe"),
    STORY_SHOW_ACTION_AUTO("auto"),
}

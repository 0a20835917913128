/*
 * Reports a story event, "view" by default, for the given story id.
 */
package kz.dalbera.data.network.model.search.hot

data class ViewedRecommendationStoriesParams(
    val event: String = "view",
    val storyId: Int
)

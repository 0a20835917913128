/*
 * Turns TourSearchFragment.handleStories into a suspending function value that takes a list of
 * hotel stories, so a flow collector can call it like a lambda.
 */
package kz.dalbera.presentation.screens.tour_search

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel

internal class HotelStoriesHandler(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, TourSearchFragment::class.java, "handleStories", "handleStories(Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend (List<HotelStoryModel>) -> Any? {
    /**
     * The receiver must be a TourSearchFragment, since any other object makes the cast throw, and
     * the call suspends for as long as handleStories does.
     */
    override suspend operator fun invoke(p1: List<HotelStoryModel>) {
        val fragment = (receiver as TourSearchFragment)
        with(fragment) {
            handleStories(p1)
        }
    }
}

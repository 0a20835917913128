/*
 * Carries one hot-tours search parameter and a bySlug flag, false by default.
 */
package kz.dalbera.interactor.tour_search

data class HotToursSearchParams(
    val param: String,
    val bySlug: Boolean = false
)

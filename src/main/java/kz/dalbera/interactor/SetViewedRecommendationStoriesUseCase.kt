/*
 * Marks a recommendation story as viewed by wrapping the integer story id in
 * ViewedRecommendationStoriesParams and sending it to the hot search repository, returning its
 * result unchanged.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.search.hot.ViewedRecommendationStoriesParams
import kz.dalbera.data.repository.SearchHotRepository

class SetViewedRecommendationStoriesUseCase(
    private val repositorySearch: SearchHotRepository
) : UseCase<Any?, Int>() {

    override suspend fun run(params: Int): Either<Failure, Any?> =
        repositorySearch.setViewedRecommendationStories(
            ViewedRecommendationStoriesParams(
                storyId = params
            )
        )

}

/*
 * Fetches hotel stories for the Int passed as params and returns the repository's Either
 * unchanged, so its Failure or its list reaches the caller directly.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.repository.OrderRepository

class HotelStoriesLoadingUseCase(val repository: OrderRepository)
    :UseCase<List<HotelStoryModel>, Int>(){
    override suspend fun run(params: Int): Either<Failure, List<HotelStoryModel>> =
        repository.getHotelStories(params)

}

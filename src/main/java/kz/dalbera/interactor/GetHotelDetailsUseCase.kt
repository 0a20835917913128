/*
 * Loads hotel details by numeric id or by alias, after clearing the cached comment list, and on
 * success stores the returned reviews as the new comment cache. When offline it fails with
 * NetworkConnection before any lookup.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.map
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.extention.isNotNullOrPositive
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.utils.additional.NetworkHandler

class GetHotelDetailsUseCase(
    private val searchProcessRepository: SearchProcessRepository,
    private val networkHandler: NetworkHandler
) :
    UseCase<HotelDetailsInfoModel, GetHotelDetailsUseCase.Request>() {

    data class Request(
        val hotelId: Int? = null,
        val hotelAlias: String? = null
    )

    override suspend fun run(params: Request): Either<Failure, HotelDetailsInfoModel> {
        /**
         * Cleared first, so a failed or offline request leaves the comment cache empty.
         */
        searchProcessRepository.dropCommentsCache()
        val hotelDetailsInformation: Either<Failure, HotelDetailsInfoModel> = if (networkHandler.isConnected) {
            when {
                // The id wins when both are set; with neither a usable id nor a non-blank alias
                // the request fails as ServerError.
                params.hotelId.isNotNullOrPositive() -> searchProcessRepository.getHotelDetailsInformation(
                    hotelId = params.hotelId!!
                )

                !params.hotelAlias.isNullOrBlank() -> searchProcessRepository.getHotelDetailsInformationByAlias(hotelAlias = params.hotelAlias)
                else -> Either.Left(Failure.ServerError)
            }
        } else {
            Either.Left(Failure.NetworkConnection)
        }
        /**
         * Runs only on Right; null reviews are cached as an empty list, and the mapped value is
         * discarded.
         */
        hotelDetailsInformation.map {
            searchProcessRepository.saveCacheCommentList(it.reviews.orEmpty())
        }
        return hotelDetailsInformation
    }
}

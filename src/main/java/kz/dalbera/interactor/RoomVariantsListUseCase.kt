/*
 * Fetches the room variants of a tour by passing the tour id and an optional airline code straight
 * to the order repository and returning its Either result unchanged.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.rooms.RoomVariantsModel
import kz.dalbera.data.repository.OrderRepository

class RoomVariantsListUseCase(
    val orderRepository: OrderRepository
) : UseCase<RoomVariantsModel, RoomVariantsListUseCase.RoomVariantsRequestModel>() {

    override suspend fun run(params: RoomVariantsRequestModel): Either<Failure, RoomVariantsModel> =
        orderRepository.getTourRoomsList(params.id, params.airlineCode)

    /**
     * airlineCode may be null and is forwarded as null, with no default.
     */
    data class RoomVariantsRequestModel(val id: String, val airlineCode: String?)

}

/*
 * Requests a manager callback by passing the request model straight to the order repository and
 * returning its Either as the use case result.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.order.manager.ManagerCallbackResponse
import kz.dalbera.data.repository.OrderRepository

class ManagerCallbackUseCase(private val repository: OrderRepository)
    :UseCase<ManagerCallbackResponse, ManagerCallbackUseCase.ManagerCallbackRequestModel>() {

    override suspend fun run(params: ManagerCallbackRequestModel)
            = repository.orderManagerCallback(params)


        /**
         * place defaults to "mobileApplication" when the caller omits it, while phone and cityId
         * must always be supplied.
         */
        class ManagerCallbackRequestModel(val phone:String,
                                          val cityId:Int,
                                          val place:String = "mobileApplication")

}

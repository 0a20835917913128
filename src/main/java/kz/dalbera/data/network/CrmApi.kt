/*
 * Retrofit interface with one POST endpoint that sends a ManagerCallbackRequestModel from the
 * interactor layer and returns a Call for ManagerCallbackResponse.
 */
package kz.dalbera.data.network

import kz.dalbera.data.network.model.order.manager.ManagerCallbackResponse
import kz.dalbera.interactor.ManagerCallbackUseCase

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CrmApi {
    @POST("callback/create-assignment")
    fun orderManagerCallback(
        @Body params: ManagerCallbackUseCase.ManagerCallbackRequestModel
    ): Call<ManagerCallbackResponse>
}

/*
 * Exposes the device identification, push token, app configuration and feedback endpoints of
 * HtKzCommonApi as blocking Retrofit calls. Most methods pass a call's bound execute reference to
 * the inherited networkRequest and get back an Either of Failure or the body. One method returns
 * the raw Response instead.
 */
package kz.dalbera.data.repository

import kz.dalbera.core.base_repository.NetworkRepository
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.data.network.HtKzCommonApi
import kz.dalbera.data.network.model.all_data.AppReviewRequestModel
import kz.dalbera.data.network.model.config.AppConfigurationParamsData
import kz.dalbera.data.network.model.identification.DeviceIdentificationData
import kz.dalbera.data.network.model.identification.DeviceIdentificationResultModel
import kz.dalbera.data.network.model.identification.FcmTokenUpdateData
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.utils.additional.NetworkHandler
import retrofit2.Response

class AppRepository(
    networkHandler: NetworkHandler,
    private val htKzAppPreferences: HtKzAppPreferences,
    private val htKzApi: HtKzCommonApi
) : NetworkRepository(networkHandler) {

    /**
     * The call object is built when this line runs, but execute is only invoked through the
     * reference handed to networkRequest.
     */
    fun getGenerateKey(deviceData: DeviceIdentificationData): Either<Failure, DeviceIdentificationResultModel> =
        networkRequest(htKzApi.createDeviceIdentification(deviceIdentificationData = deviceData)::execute)

    /**
     * Sends the same request as getGenerateKey without the Either wrapping, so the caller checks
     * status and body itself, and an IOException from execute reaches the caller.
     */
    fun getGenerateKeyResponse(deviceData: DeviceIdentificationData): Response<DeviceIdentificationResultModel> {
        return htKzApi.createDeviceIdentification(deviceIdentificationData = deviceData).execute()
    }

    fun updateFcmToken(fcmTokenUpdateData: FcmTokenUpdateData): Either<Failure, DeviceIdentificationResultModel> =
        networkRequest(htKzApi.updateFCMToken(fcmTokenUpdateData)::execute)

    fun getAppConfigurationData(): Either<Failure, AppConfigurationParamsData> =
        networkRequest(htKzApi.getAppConfigurationData()::execute)

    /**
     * AppReviewRequestModel takes rating before text, the reverse of this method's parameters.
     */
    fun sendFeedback(text: String, rating: Int): Either<Failure, Any> = networkRequest(
        htKzApi.sendFeedback(AppReviewRequestModel(rating, text))::execute
    )
}

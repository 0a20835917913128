/*
 * Profile, sign-in, promo, bonus and notification calls for the app, built over two Retrofit APIs
 * and a Room DAO that caches the user's profile. Most methods hand a Retrofit call to a base-class
 * network helper and get back Either<Failure, T>. Profile reads and updates also write the merged
 * result into the DAO. sendPhone is a Flow instead: it emits Loading first, then makes sure a
 * device key is stored in preferences before it sends the phone, so that key must exist before the
 * request goes out.
 */
package kz.dalbera.data.repository

import android.content.Context

import com.google.gson.Gson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

import kz.dalbera.core.Resource
import kz.dalbera.core.base_repository.NetworkRepository
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.flatMap
import kz.dalbera.core.extention.getSimpleResult
import kz.dalbera.core.extention.parseJsonError
import kz.dalbera.data.network.HtKzCommonApi
import kz.dalbera.data.network.LoyaltyApi
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.model.all_data.ChangeLanguageRequestModel
import kz.dalbera.data.network.model.all_data.ClientIsEmployeeResponse
import kz.dalbera.data.network.model.all_data.SuccessOrErrorResponse
import kz.dalbera.data.network.model.authorization.PhoneCodeRequest
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.authorization.ValidationSuccessModel
import kz.dalbera.data.network.model.bonuses.ApplyBonusModel
import kz.dalbera.data.network.model.bonuses.BonusOperationModel
import kz.dalbera.data.network.model.identification.DeviceIdentificationData
import kz.dalbera.data.network.model.notifications.NotificationRemoteModel
import kz.dalbera.data.network.model.passport.FieldValidationErrorResponse
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.data.network.model.payer.ValidatePayerErrorResponse
import kz.dalbera.data.network.model.promo_code.PromoByRegistration
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.dao.user.ProfileDao
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.data.unknown.PhoneCodeModel
import kz.dalbera.presentation.model.authorization.ClientsAuthenticationStateModel
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.utils.additional.NetworkHandler
import kz.dalbera.utils.tools.StatisticsTool

import retrofit2.HttpException

/**
 * networkHandler goes only to the base class and mainDatabase only supplies the DAO; the other
 * dependencies are used by individual methods.
 */
class ProfileRepository(
    networkHandler: NetworkHandler,
    mainDatabase: AppDataDatabase,
    private val api: HtKzCommonApi,
    private val loyaltyApi: LoyaltyApi,
    private val statisticsTool: StatisticsTool,
    private val preferences: HtKzAppPreferences,
    private val firebaseRequestHelper: FirebaseRequestHelper,
    private val context: Context,
    private val appRepository: AppRepository
) : NetworkRepository(networkHandler) {
    /**
     * The DAO is taken once from the database; getProfile on it returns at most one relation, so
     * the cache holds a single profile.
     */
    private val profileDao: ProfileDao = mainDatabase.getProfileDao()

    /**
     * A payer can fail in two ways: through an error body handled by the second lambda, or through
     * a successful reply whose isCorrect is false. Both log the failing field names and report
     * code 422 with the first message found.
     */
    fun validatePayer(payerModel: PayerModel): Either<Failure, PayerModel> {
        return networkRequestWithFailure(
            {
                api.validatePayer(payerModel.convert()).execute()
            },
            {
                // The error body string is parsed here; its fields carry the field name and errors
                // directly, unlike the nested shape in the success reply below.
                val errorResponse = Gson().fromJson(it, ValidatePayerErrorResponse::class.java)
                statisticsTool.payerErrorValidationFailed(
                    422,
                    errorResponse.fields.map { field -> field.field },
                )
                // The description is the first error of the first field, or null when there are no
                // fields or no errors.
                return@networkRequestWithFailure Either.Left(
                    Failure.ServerErrorWithDescription(
                        422,
                        errorResponse.fields.firstOrNull()?.errors?.firstOrNull(),
                    )
                )
            }
        ).flatMap { response ->
            if (response.isCorrect) {
                statisticsTool.payerStatePayerSaved()
                Either.Right(payerModel)
            } else {
                Either.Left(
                    if (response.fields.isNotEmpty()) {
                        // In a successful reply the field name and messages sit one level deeper,
                        // under errors.
                        statisticsTool.payerErrorValidationFailed(
                            422,
                            response.fields.map { field -> field.errors.field },
                        )

                        Failure.ServerErrorWithDescription(
                            422,
                            response.fields.firstOrNull()?.errors?.errors?.firstOrNull()
                        )
                    } else {
                        // isCorrect is false but no fields came back, so there is no message to
                        // show and a plain ServerError is returned.
                        Failure.ServerError
                    }
                )
            }
        }
    }

    /**
     * Both the cache and the server are read on every call. With no cache, the remote result is
     * returned as is and saved on success. With a cache and a failed request, the cached profile
     * is returned. With both, the remote profile is combined with the cached one through
     * cloneNullReplace, then saved and returned.
     */
    fun getUserProfile(): Either<Failure, ProfileModel> {
        val localResponse = getProfileFromLocal()
        val remoteResponse = getProfileFromRemote()
        return if (localResponse == null) {
            // either is called here only to save a successful result; failures pass through
            // unchanged.
            remoteResponse.either(
                {},
                {
                    val entity = it.convert()
                    profileDao.addProfile(entity)
                }
            )
            return remoteResponse
        } else {
            if (remoteResponse.isLeft) {
                Either.Right(localResponse)
            } else {
                // The cast holds because the isLeft check above has already ruled out Left.
                val responseModel = (remoteResponse as Either.Right<ProfileModel>).b
                val uptodateResponse = responseModel.cloneNullReplace(localResponse)
                val entity = uptodateResponse.convert()
                profileDao.addProfile(entity)
                Either.Right(uptodateResponse)
            }
        }
    }

    /**
     * The nationality is stored apart from the profile entity, so it is attached to both the
     * profile and its payerModel. The result is null when there is no relation or no profile
     * entity.
     */
    private fun getProfileFromLocal(): ProfileModel? {
        val relation = profileDao.getProfile()
        return relation
            ?.profileEntity
            ?.let { ProfileModel.convertFromEntity(it) }
            ?.apply {
                this.nationality = relation.nationalityEntity?.let { NationalityModel.convertFromEntity(it) }
                this.payerModel?.nationality = relation.nationalityEntity?.let { NationalityModel.convertFromEntity(it) }
            }
    }

    private fun getProfileFromRemote(): Either<Failure, ProfileModel> {
        // payerModel is built from the flat profile fields. "man" maps to sex 1 and any other
        // value, null included, maps to 2. Null names, email, iin and number become empty strings.
        return networkRequestWithMap(api.getUserProfile()) { remoteProfile ->
            remoteProfile.payerModel = PayerModel(
                sex = if (remoteProfile.sex == "man") 1 else 2,
                secondName = remoteProfile.secondName ?: "",
                firstName = remoteProfile.firstName ?: "",
                email = remoteProfile.email ?: "",
                phone = remoteProfile.phone,
                iin = remoteProfile.iin ?: "",
                number = remoteProfile.number ?: "",
                nationalityId = remoteProfile.nationality?.id,
                nationality = remoteProfile.nationality
            )
            return@networkRequestWithMap remoteProfile
        }
    }

    /**
     * The server reply is combined with the submitted model and cached only when the request
     * succeeds; a failure leaves the cache untouched.
     */
    fun updateUserProfile(model: ProfileModel): Either<Failure, ProfileModel> {
        return networkRequestWithMap(api.updateProfile(model)) { remoteProfile ->
            val uptodateModel = remoteProfile.cloneNullReplace(model)
            profileDao.addProfile(uptodateModel.convert())
            return@networkRequestWithMap uptodateModel
        }
    }

    /**
     * After this, getUserProfile can return a profile only if the remote request succeeds.
     */
    fun clearProfile() {
        profileDao.clearProfile()
    }

    fun validateCode(request: PhoneCodeRequest): Either<Failure, ValidationSuccessModel> {
        return networkRequest {
            api.sendCodeFromSMS(request).threatSafeExecute()
        }
    }

    fun sendPhone(params: Map<String, String>): Flow<Resource<ClientsAuthenticationStateModel>> = flow {
        // Loading is always emitted first, before the device-key check.
        emit(Resource.Loading())
        // A device key has to be registered before the phone can be sent
        if (preferences.getDeviceKeyValue().isBlank()) {
            // The Firebase instance id is used when available, otherwise the stored FCM token.
            val deviceIdentificationData = DeviceIdentificationData.collectData(
                context,
                firebaseRequestHelper.getInstanceId() ?: preferences.getFcmToken()
            )
            // Any exception while generating the key is treated like a missing response.
            val deviceIdResponse = try {
                appRepository.getGenerateKeyResponse(deviceIdentificationData).getSimpleResult()
            } catch (ignored: Exception) {
                null
            }
            if (deviceIdResponse?.success == true) {
                preferences.setDeviceKeyValue(deviceIdResponse.key)
            } else {
                // With no key the flow ends here, so collectors see only Loading, with no Error or
                // Success after it.
                return@flow
            }
        }
        val response = runCatching {
            // The call is cut off after 10000 ms. The timeout exception is caught by runCatching
            // like any other failure.
            withTimeout(10000) {
                api.sendPhoneToGetCode(params)
            }
        }
        response.onFailure {
            // Only an HttpException gives a parsed error body and an HTTP code; any other failure
            // is emitted with both as null.
            val exceptionResponse = (it as? HttpException)?.response()
            emit(
                Resource.Error(
                    exceptionResponse?.errorBody()?.string()?.let { body -> body.parseJsonError() },
                    exception = it as Exception,
                    code = exceptionResponse?.code()
                )
            )
        }.onSuccess {
            emit(Resource.Success(it.convert()))
        }
    }

    fun getPhoneCodes(): Either<Failure, List<PhoneCodeModel>> {
        return networkRequest { api.getPhoneCodes().threatSafeExecute() }
    }

    fun applyPromoCode(promoCode: String): Either<Failure, ApplyBonusModel> {
        // The promo code is sent as the single "code" entry of the request map.
        val params = hashMapOf<String, Any>("code" to promoCode)

        val request = loyaltyApi.applyPromoCode(params)
        return networkRequestWithFailure(
            { request.execute() },
            {
                // The error body is wrapped under a "fields" key so that a bare list of field
                // errors, such as [..], parses as {fields:[..]} into FieldValidationErrorResponse.
                val errorResponse =
                    Gson().fromJson("{fields:$it}", FieldValidationErrorResponse::class.java)
                Either.Left(
                    Failure.ServerErrorWithDescription(
                        422,
                        errorResponse.errorString()
                    )
                )
            }
        )
    }

    /**
     * The call object is created first, and its execute is passed as a reference so the helper
     * performs the request.
     */
    fun loadBonusOperationHistory(): Either<Failure, List<BonusOperationModel>> =
        api.loadBonusOperationHistory().let { request ->
            return networkRequest(request::execute)
        }

    fun getNotificationsList(): Either<Failure, List<NotificationRemoteModel>> =
        api.getNotificationList().let { request ->
            return networkRequest(request::execute)
        }

    fun markNotificationsAllRead(): Either<Failure, Any> =
        api.markNotificationsAllRead().let { request ->
            return networkRequest(request::execute)
        }

    /**
     * Both promo lists are fetched through one combined request. Registration promos get status 1
     * and tour-package promos get status 2, in that order. For example, 2 and 3 items give 5, the
     * first two with status 1. flatMap returns the list filled inside the lambda, whatever value
     * the combine step produces.
     */
    fun getPromoByRegistration(): Either<Failure, List<PromoByRegistration>> {
        val registrationPromoList = mutableListOf<PromoByRegistration>()
        val request = loyaltyApi.getPromoByRegistration()
        val packagesRequest = loyaltyApi.getPromoByTourPackages()
        return networkCombineTwoRequest(
            { request.execute() },
            { packagesRequest.execute() },
        ) { response1, response2 ->
            response1!!.forEach {
                it.status = 1
                registrationPromoList.add(it)
            }
            response2!!.forEach {
                it.status = 2
                registrationPromoList.add(it)
            }
        }.flatMap {
            Either.Right(registrationPromoList)
        }
    }

    fun getPromoByTour(id: Int): Either<Failure, List<PromoByRegistration>> =
        loyaltyApi.getPromoByTour(id).let {
            return networkRequest(it::execute)
        }

    /**
     * Unlike getPromoByRegistration, these single-list variants leave each item's status as the
     * server sent it.
     */
    fun getPromoByRegistrationSingle(): Either<Failure, List<PromoByRegistration>> =
        networkRequest(loyaltyApi.getPromoByRegistration()::execute)

    fun getPromoByTourPackagesSingle(): Either<Failure, List<PromoByRegistration>> =
        networkRequest(loyaltyApi.getPromoByTourPackages()::execute)

    /**
     * The selected reason string is passed to the API as given.
     */
    fun deleteAccount(selectedReason: String): Either<Failure, SuccessOrErrorResponse> =
        api.deleteAccount(selectedReason).let {
            return networkRequest(it::execute)
        }

    fun getClientIsEmployee(): Either<Failure, ClientIsEmployeeResponse> =
        api.getClientIsEmployee().let {
            return networkRequest(it::execute)
        }

    /**
     * Underscores become hyphens, so "ru_KZ" is sent as "ru-KZ".
     */
    fun updateUserLanguage(langFullCode: String): Either<Failure, Any> =
        api.updateUserLanguage(ChangeLanguageRequestModel(langFullCode.replace("_", "-"))).let {
            return networkRequest(it::execute)
        }
}

/*
 * Prepares startup state: it registers the device or refreshes its push token with the server,
 * saves default search data, and loads the remote app configuration into preferences. run returns
 * success at once when a device key and search params are already stored, and fails with
 * NetworkConnection when offline. Otherwise it calls generateKey and then, while no main domain is
 * stored, getAppConfiguration. A config failure wins over the key result; otherwise the key result
 * is returned. The device key that generateKey writes to HtKzAppPreferences is what later runs
 * check to skip this work.
 */
package kz.dalbera.interactor

import android.content.Context
import android.provider.Settings
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.model.identification.DeviceIdentificationData
import kz.dalbera.data.network.model.identification.FcmTokenUpdateData
import kz.dalbera.data.repository.AppRepository
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.utils.additional.DeviceNameProvider
import kz.dalbera.utils.additional.NetworkHandler

class DeepLinkSetupUseCase(
    private val htKzAppPreferences: HtKzAppPreferences,
    private val appRepository: AppRepository,
    private val firebaseRequestHelper: FirebaseRequestHelper,
    private val networkHandler: NetworkHandler,
    private val searchStartRepository: SearchStartRepository,
    private val context: Context,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val prefsDataStore: IPrefsDataStore
) : UseCase<Unit, UseCase.None>() {

    override suspend fun run(params: None): Either<Failure, Unit> {
        val hasAuthorization = htKzAppPreferences.getDeviceKeyValue().isNotBlank()
        val isDefaultSearchDataSaved = searchStartRepository.hasSearchParams()
        // Both must hold to skip. With a stored key but no search params, generateKey still runs;
        // it then only refreshes the token and saves search data.
        if (hasAuthorization && isDefaultSearchDataSaved) {
            return Either.Right(Unit)
        }
        if (!networkHandler.isConnected) {
            return Either.Left(Failure.NetworkConnection)
        }
        // The key result is held rather than returned, so a failed key step does not stop the
        // configuration from loading.
        val isTokenGenerated = generateKey()
        // The app configuration is only loaded once, while no main domain is stored yet
        if (htKzAppPreferences.getAppMainDomain().isBlank()) {
            val config = getAppConfiguration()
            if (config.isLeft) {
                return config as Either.Left<Failure>
            }
        }
        return isTokenGenerated
    }

    /**
     * Fails with NetworkConnection on a blank push token. With a stored device key it only syncs
     * the token; without one it registers the device to get a key. Search data is saved in both
     * cases.
     */
    private suspend fun generateKey(): Either<Failure, Unit> {
        try {
            val savedToken = htKzAppPreferences.getFcmToken()
            val savedAppKey = htKzAppPreferences.getDeviceKeyValue()
            val tokenRes =firebaseRequestHelper.getInstanceId()
            val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val tokenIsGenerated = if (tokenRes.isNullOrBlank()) {
                Either.Left(Failure.NetworkConnection)
            } else {
                if (savedAppKey.isNotBlank()) {
                    // For example, a saved "A" and a fetched "B" send an update, while equal
                    // values send nothing. The fetched token is stored either way, but only in
                    // this branch.
                    if (savedToken != tokenRes) {
                        appRepository.updateFcmToken(FcmTokenUpdateData(savedAppKey, tokenRes))
                    }
                    htKzAppPreferences.setFcmToken(tokenRes)
                    Either.Right(Unit)
                } else {
                    val deviceName = DeviceNameProvider.provideDeviceInfo(context)
                    val deviceParams = DeviceIdentificationData(
                        platform = 1,
                        deviceName = deviceName,
                        fcmKey = tokenRes,
                        deviceId = deviceId!!
                    )
                    logUnlimited("---DeepLinkSetupUseCase->generateKey")
                    val deviceKeyResponse = appRepository.getGenerateKey(deviceParams)
                    if (deviceKeyResponse is Either.Right) {
                        val deviceKeyValueRes = deviceKeyResponse.b
                        // The server's isNewDevice flag is stored as the welcome-bonus flag, and
                        // the returned key marks the device as authorized for later runs.
                        htKzAppPreferences.setShowWelcomeBonus(deviceKeyValueRes.isNewDevice)
                        htKzAppPreferences.setDeviceKeyValue(deviceKeyValueRes.key)
                        Either.Right(Unit)
                    } else Either.Left(Failure.ServerError)
                }
            }
            // This runs even when the token step failed. Any failure, including a blank-token
            // NetworkConnection, is reported as ServerError here.
            val areSearchDataSaved = searchStartRepository.saveAllSearchData()
            logUnlimited("---DeepLinkSetupUseCase->generateKey->saveAllSearchData()")
            return if (tokenIsGenerated.isRight && areSearchDataSaved.isRight) {
                tokenIsGenerated
            } else {
                Either.Left(Failure.ServerError)
            }
        } catch (e: Exception) {
            return Either.Left(Failure.NetworkConnection)
        }
    }

    /**
     * A Left from the repository is returned as is. On Right, the image URL tool is initialized
     * with the domain and base path, and each config field is copied into preferences.
     */
    private fun getAppConfiguration(): Either<Failure, Any> {
        return when (val config = appRepository.getAppConfigurationData()) {
            is Either.Left -> config
            is Either.Right -> {
                val params = config.b
                imageUrlProviderTool.initialize(params.mainDomain, params.hotelImage.basePath)
                htKzAppPreferences.setAppMainDomain(params.mainDomain)
                htKzAppPreferences.setTourTimeToLive(params.tourTTL)
                htKzAppPreferences.setHotelImageDomain(params.hotelImage.domain)
                htKzAppPreferences.setHotelImagePath(params.hotelImage.basePath)
                htKzAppPreferences.setHotelSearchTime(params.maxLoadTime.hotelSearch)
                htKzAppPreferences.setMainSearchTime(params.maxLoadTime.mainSearch)
                htKzAppPreferences.setCreditBank(params.bankCredit.homebank)
                // The default currency is written only when none is stored, so an existing value
                // is kept.
                if (htKzAppPreferences.getCurrency().isEmpty()) {
                    htKzAppPreferences.setCurrency("kzt")
                }
                // The stories and shorts TTLs go to the data store only when the server sent them;
                // a null leaves any earlier value in place.
                params.storiesTTL?.let {
                    prefsDataStore.putPreference(
                        preferenceKey = PrefsDataStoreKeys.TTL_STORIES,
                        it
                    )
                }
                params.shortsTTL?.let {
                    prefsDataStore.putPreference(
                        preferenceKey = PrefsDataStoreKeys.TTL_SHORTS,
                        it
                    )
                }
                Either.Right(params)
            }
        }
    }

}

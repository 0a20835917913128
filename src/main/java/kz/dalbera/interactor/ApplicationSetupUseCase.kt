/*
 * Startup use case that, when the device is online, makes sure a device key and push token are
 * registered with the backend and then loads the remote app configuration into local storage. run
 * calls generateKey first and getAppConfiguration second. A configuration failure wins over the
 * key result; otherwise the key result is returned. Both steps write into HtKzAppPreferences:
 * generateKey stores the push token and device key, and getAppConfiguration stores domains, TTLs,
 * search time limits and the default currency.
 */
package kz.dalbera.interactor

import android.content.Context
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.model.identification.DeviceIdentificationData
import kz.dalbera.data.network.model.identification.FcmTokenUpdateData
import kz.dalbera.data.repository.AppRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.utils.additional.NetworkHandler
import timber.log.Timber

class ApplicationSetupUseCase(
    private val htKzAppPreferences: HtKzAppPreferences,
    private val appRepository: AppRepository,
    private val firebaseRequestHelper: FirebaseRequestHelper,
    private val networkHandler: NetworkHandler,
    private val context: Context,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val prefsDataStore: IPrefsDataStore
) : UseCase<Unit, UseCase.None>() {

    override suspend fun run(params: None): Either<Failure, Unit> {
        // When offline, nothing is read or written and the call fails with NetworkConnection.
        if (!networkHandler.isConnected) return Either.Left(Failure.NetworkConnection)
        // The key result is held rather than returned early, so the configuration is still loaded
        // when key generation fails.
        val keyResult = generateKey()
        // A failed configuration load takes precedence over the key result
        val appConfiguration = getAppConfiguration()
        if (appConfiguration.isLeft) return appConfiguration as Either.Left<Failure>
        return keyResult
    }

    /**
     * Any exception thrown by the token, key or preference calls is reported as NetworkConnection,
     * whatever its real cause.
     */
    private suspend fun generateKey(): Either<Failure, Unit> = try {
        val oldFcmToken = htKzAppPreferences.getFcmToken()
        val oldDeviceKeyValue = htKzAppPreferences.getDeviceKeyValue()
        // If Firebase yields no instance id, the stored token is reused, so the backend update
        // repeats the old token.
        val newFcmToken = firebaseRequestHelper.getInstanceId() ?: oldFcmToken
        val currentDeviceKeyValue = htKzAppPreferences.getDeviceKeyValue()

        // With a stored device key, no new key is requested; only the push token is re-sent
        // against that key.
        if (currentDeviceKeyValue.isNotBlank()) {
            firebaseRequestHelper.refreshInstallationToken()
            appRepository.updateFcmToken(
                FcmTokenUpdateData(
                    oldDeviceKeyValue,
                    newFcmToken
                )
            )
            htKzAppPreferences.setFcmToken(newFcmToken)
            htKzAppPreferences.setDeviceKeyValue(currentDeviceKeyValue)
            Either.Right(Unit)
        } else {

            Timber.tag("FIREBASE_ID").v("instanceId : $newFcmToken")
            // Device identification data is collected only on the paths that ask the backend for a
            // key.
            val deviceIdentification = DeviceIdentificationData.collectData(context, newFcmToken)

            if (oldDeviceKeyValue.isNotBlank()) {
                // The generated key replaces the stored one and is the key sent with the token
                // update; any non-Right response is reported as ServerError, dropping the original
                // failure.
                when (val generated = appRepository.getGenerateKey(deviceIdentification)) {
                    is Either.Right -> {
                        // The welcome-bonus flag follows the backend's isNewDevice answer for this
                        // device.
                        htKzAppPreferences.setShowWelcomeBonus(generated.b.isNewDevice)
                        firebaseRequestHelper.refreshInstallationToken()
                        appRepository.updateFcmToken(
                            FcmTokenUpdateData(
                                generated.b.key,
                                newFcmToken
                            )
                        )
                        htKzAppPreferences.setFcmToken(newFcmToken)
                        htKzAppPreferences.setDeviceKeyValue(generated.b.key)
                        Either.Right(Unit)
                    }
                    else -> Either.Left(Failure.ServerError)
                }
            } else {
                when (val generated = appRepository.getGenerateKey(deviceIdentification)) {
                    is Either.Right -> {
                        htKzAppPreferences.setShowWelcomeBonus(generated.b.isNewDevice)
                        firebaseRequestHelper.refreshInstallationToken()
                        appRepository.updateFcmToken(FcmTokenUpdateData(generated.b.key, newFcmToken))
                        htKzAppPreferences.setFcmToken(newFcmToken)
                        htKzAppPreferences.setDeviceKeyValue(generated.b.key)
                        Either.Right(Unit)
                    }
                    else -> Either.Left(Failure.ServerError)
                }

            }
        }
    } catch (e: Exception) {
        Either.Left(Failure.NetworkConnection)
    }


    /**
     * The image URL tool is initialized from the same configuration object before the values are
     * persisted, so image URLs use the freshly loaded domain and base path.
     */
    private fun getAppConfiguration(): Either<Failure, Any> =
        when (val configuration = appRepository.getAppConfigurationData()) {
            is Either.Right -> {
                val it = configuration.b
                imageUrlProviderTool.initialize(it.mainDomain, it.hotelImage.basePath)
                htKzAppPreferences.setAppMainDomain(it.mainDomain)
                htKzAppPreferences.setTourTimeToLive(it.tourTTL)
                htKzAppPreferences.setHotelImageDomain(it.hotelImage.domain)
                htKzAppPreferences.setHotelImagePath(it.hotelImage.basePath)
                htKzAppPreferences.setHotelSearchTime(it.maxLoadTime.hotelSearch)
                htKzAppPreferences.setMainSearchTime(it.maxLoadTime.mainSearch)
                htKzAppPreferences.setCreditBank(it.bankCredit.homebank)
                // The currency is set to "kzt" only when none is stored, so an existing choice
                // survives each launch.
                if (htKzAppPreferences.getCurrency().isEmpty())
                    htKzAppPreferences.setCurrency("kzt")
                // Both TTLs are optional; a null value leaves any previously stored preference
                // unchanged.
                it.storiesTTL
                    ?.let { seconds -> prefsDataStore.putPreference(PrefsDataStoreKeys.TTL_STORIES, seconds) }
                it.shortsTTL?.let { seconds -> prefsDataStore.putPreference(PrefsDataStoreKeys.TTL_SHORTS, seconds) }

                // The configuration is returned as Any because run only checks whether it is Left.
                Either.Right(it)
            }
            else -> configuration as Either.Left<Failure>
        }
}

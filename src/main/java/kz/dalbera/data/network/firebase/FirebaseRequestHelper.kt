package kz.dalbera.data.network.firebase

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kz.dalbera.R

/**
 * Access to Firebase Remote Config (feature flags and A/B values, keys from string resources)
 * and to the device's Firebase tokens.
 */
class FirebaseRequestHelper(private val context: Context) {

    val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    /**
     * Fetches and activates the config; callback gets it with whether the fetch succeeded. The
     * callback is dropped if the activity stops first.
     */
    fun fetchRemoteConfig(activity: Activity, callback: (FirebaseRemoteConfig, Boolean) -> Unit) {
        val config = remoteConfig
        config.fetchAndActivate().addOnCompleteListener(activity) { task ->
            callback(config, task.isSuccessful)
        }
    }

    fun fetchRemoteConfigNoContext(callback: (FirebaseRemoteConfig, Boolean) -> Unit) {
        val config = remoteConfig
        config.fetchAndActivate().addOnCompleteListener { task ->
            callback(config, task.isSuccessful)
        }
    }

    /**
     * Like fetchRemoteConfig, but the callback runs only after a successful fetch.
     */
    fun fetchRemoteConfigWhenSuccess(activity: Activity, callback: (FirebaseRemoteConfig) -> Unit) {
        fetchRemoteConfig(activity) { config, isSuccess ->
            if (isSuccess) callback(config)
        }
    }

    /**
     * Whether hot tours open in the second version of their listing; false when the fetch fails.
     */
    suspend fun isUseHotToursListingV2(): Boolean {
        val key = context.getString(R.string.key_android_hot_offer_use_v2)
        return suspendCancellableCoroutine { continuation ->
            fetchRemoteConfigNoContext { config, isSuccess ->
                continuation.resume(isSuccess && config.getBoolean(key))
            }
        }
    }

    /**
     * The push (FCM) token of this installation, or null when it can't be had.
     */
    suspend fun getInstanceId(): String? = try {
        suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Asks Firebase Installations for a fresh auth token, used by later config fetches.
     */
    fun refreshInstallationToken() {
        FirebaseInstallations.getInstance().getToken(true)
    }
}

/**
 * The string value of the remote config key held by the string resource keyId.
 */
fun FirebaseRemoteConfig.getRemoteString(context: Context, @StringRes keyId: Int): String =
    getString(context.getString(keyId))

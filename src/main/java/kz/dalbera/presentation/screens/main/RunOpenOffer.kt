/*
 * Opens a hot offer by id, picking the V2 tours listing or the legacy offers activity from a
 * remote config flag. A null or blank id returns at once. Otherwise the success callback runs on
 * the main dispatcher, the flag is fetched on the IO dispatcher, and navigation waits for it.
 */
package kz.dalbera.presentation.screens.main

import android.content.Intent
import androidx.core.os.bundleOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext
import kz.dalbera.R
import kz.dalbera.presentation.screens.hot_offers_list.HotOfferListActivity

internal suspend fun MainActivity.runOpenOffer(offerId: String?, onSuccessData: () -> Unit) {
    if (offerId.isNullOrBlank()) return
        withContext(dispatchers.main) {
            onSuccessData()
        }
    // Turns the callback-style config fetch into a value the coroutine can suspend on.
    val result = CompletableDeferred<Boolean>()
    val remoteKey = getString(R.string.key_android_hot_offer_use_v2)

    // Remote config flag selects which offers screen is opened
    withContext(dispatchers.io) {
        firebaseHelper.fetchRemoteConfigNoContext { config, success ->
            if (success) {
                val value = config.getBoolean(remoteKey)
                result.complete(value)
            } else {
                // A failed fetch counts as false, so the legacy screen opens.
                result.complete(false)
            }
        }
    }

    val isOffersV2 = result.await()

    // Both routes pass the id under the same key.
    if (isOffersV2) {
        mainActivityRouter.openToursListingV2Feature(
            this@runOpenOffer,
            bundleOf("key_hot_offer_id" to offerId)
        )
    } else {
        val intent = Intent(this@runOpenOffer, HotOfferListActivity::class.java).apply {
            putExtra("key_hot_offer_id", offerId)
        }
        startActivity(intent)
    }
}

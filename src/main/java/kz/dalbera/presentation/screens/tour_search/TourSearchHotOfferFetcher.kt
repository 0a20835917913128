/*
 * Reads a boolean remote-config flag, keyed by a string resource, turning the helper's callback
 * into a suspending result.
 */
package kz.dalbera.presentation.screens.tour_search

import kotlinx.coroutines.CompletableDeferred
import kz.dalbera.R

class TourSearchHotOfferFetcher(private val fragment: TourSearchFragment) {

    suspend fun fetch(): Boolean {
        // fetch suspends until the callback completes this deferred: the flag on success, false on
        // failure.
        val deferred = CompletableDeferred<Boolean>()
        val key = fragment.getString(R.string.key_android_hot_offer_use_v2)
        fragment.firebaseHelper.fetchRemoteConfigNoContext { config, success ->
            if (success) {
                deferred.complete(config.getBoolean(key))
            } else {
                deferred.complete(false)
            }
        }
        return deferred.await()
    }
}

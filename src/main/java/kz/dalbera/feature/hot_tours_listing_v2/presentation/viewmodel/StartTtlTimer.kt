package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Starts TTL timer: suspends for [ttlTime] seconds, or for 3600 seconds
 * when no TTL is given.
 */
internal suspend fun CoroutineScope.startTTLTimer(ttlTime: Long?) {
    // A null TTL falls back to one hour; a TTL of 90 gives a 90-second delay.
    delay(
        duration = (ttlTime ?: 3600L)
            .toDuration(
                unit = DurationUnit.SECONDS
            )
    )
}

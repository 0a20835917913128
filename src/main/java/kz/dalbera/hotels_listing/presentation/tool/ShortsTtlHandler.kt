/*
 * Runs a one-shot countdown for non-null shorts data and invokes a callback when it ends. setTimer
 * picks the TTL, stores an absolute end time in ttlState, then starts a job through the owner that
 * collects that state, waits out the remaining seconds and runs the callback. handlerJob and
 * ttlState are shared by both methods, and while a job is active, later setTimer calls change
 * nothing.
 */
package kz.dalbera.hotels_listing.presentation.tool

import androidx.lifecycle.LifecycleOwner
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kz.dalbera.common.extension.launchRepeatWhenResumed
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys

internal class ShortsTtlHandler(
    private val dispatchers: IDispatchersProvider,
    private val dateToolV2: DateToolV2,
    private val prefsDataStore: IPrefsDataStore,
) {
    private var handlerJob: Job? = null
    private val ttlState: MutableStateFlow<ShortsTtlData?> = MutableStateFlow(null)

    suspend fun setTimer(
        owner: LifecycleOwner,
        shortsData: Any?,
        shortsTtl: Long?,
        actionOnTimerExpired: suspend () -> Unit
    ) = withContext(dispatchers.default) {
        // Validate preconditions first
        if (shortsData == null) {
            return@withContext
        }

        // An active job means a countdown is already running, so its end time is kept rather than
        // extended.
        if (handlerJob?.isActive == true) {
            return@withContext
        }

        // Non-positive stored values are dropped, so with a stored 0 and shortsTtl 300 the TTL is
        // 300; with neither positive, no timer starts.
        val localTtl = prefsDataStore.getFirstPreference(
            preferenceKey = PrefsDataStoreKeys.TTL_SHORTS,
            defaultPreferenceValue = 0
        ).takeIf { it > 0 }

        // Resolve and validate TTL: the stored value wins over the one passed in
        val ttl: Long = localTtl?.toLong()
            ?: shortsTtl?.takeIf { it > 0 }
            ?: return@withContext

        logUnlimited("---ShortsTtlHandler->setTimer->$ttl")

        // Storing an absolute end time lets each collection recompute what is left instead of
        // restarting the full TTL.
        val endTimeInSeconds = dateToolV2.getCurrentTime().epochSeconds + ttl

        // Update TTL state
        ttlState.update {
            ShortsTtlData(
                ttl = ttl,
                timerEndTime = endTimeInSeconds
            )
        }

        // Cancel existing job before creating new one
        handlerJob?.cancel()

        // Create and store the new job
        handlerJob = launchTimerJob(owner, actionOnTimerExpired)
    }

    private fun launchTimerJob(
        owner: LifecycleOwner,
        actionOnTimerExpired: suspend () -> Unit
    ) = owner.launchRepeatWhenResumed {
        ttlState
            .filterNotNull()
            .collectLatest { shortsTtl ->
                val durationInSeconds = shortsTtl.timerEndTime - dateToolV2.getCurrentTime().epochSeconds

                logUnlimited("---ShortsTtlHandler->launchTimerJob->Launched for $durationInSeconds sec")

                delay(durationInSeconds.toDuration(DurationUnit.SECONDS))

                logUnlimited("---ShortsTtlHandler->launchTimerJob->Timer expired")

                actionOnTimerExpired.invoke()

                // Clearing handlerJob after the callback lets the next setTimer call start a new
                // timer.
                handlerJob?.cancel()
                handlerJob = null
            }
    }

    private data class ShortsTtlData(
        val ttl: Long,
        val timerEndTime: Long,
    )

    private companion object {
        const val DEFAULT_TTL: Long = 500L
    }
}

/*
 * Runs a one-shot expiry timer whose length comes from a stored preference, or else from a
 * caller-supplied default. startTtlTimer resolves the TTL and stores an absolute end time, in
 * epoch seconds, in a state flow. It then launches a collector bound to the owner's lifecycle.
 * Because the end time is absolute, a restarted collection waits only for the seconds that remain.
 * After the callback fires, the job is cleared so that a later call can start a new timer.
 */
package kz.dalbera.feature.stories.presentation.tool

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kz.dalbera.common.extension.launchRepeatWhenResumed
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys

class StoriesTtlHandler(
    private val dispatchers: IDispatchersProvider,
    private val dateTool: DateToolV2,
    private val prefsDataStore: IPrefsDataStore
) {
    private var timerJob: Job? = null
    private val currentTtlState = MutableStateFlow<StoriesTtlData?>(null)

    suspend fun startTtlTimer(
        owner: LifecycleOwner,
        storiesData: Any?,
        defaultTtl: Long?,
        onTimerExpired: suspend () -> Unit
    ) = withContext(dispatchers.default) {
        // Nothing starts without data, or while a previous timer job is still active.
        if (!shouldStartTtlTimer(storiesData)) return@withContext

        val ttl = getTtlOrNull(defaultTtl)
        if (ttl != null) {
            logUnlimited("---StoriesTtlHandler-> Starting TTL timer with duration: $ttl seconds")
            val timerEndTime = calculateTimerEndTime(ttl)
            currentTtlState.update { StoriesTtlData(ttl, timerEndTime) }
            restartTimer(owner, onTimerExpired)
        }
    }

    private fun shouldStartTtlTimer(storiesData: Any?) =
        storiesData != null && (timerJob == null || timerJob?.isActive == false)

    private suspend fun getTtlOrNull(defaultTtl: Long?): Long? =
        withContext(dispatchers.default) {
            prefsDataStore.getFirstPreference(
                preferenceKey = PrefsDataStoreKeys.TTL_STORIES,
                defaultPreferenceValue = 0
            ).let { if (it > 0) it.toLong() else defaultTtl?.takeIf { it > 0 } }
        }

    /**
     * For example, now 1000 with a TTL of 30 gives an end time of 1030.
     */
    private fun calculateTimerEndTime(ttl: Long): Long = dateTool.getCurrentTime().epochSeconds + ttl

    private fun restartTimer(owner: LifecycleOwner, onTimerExpired: suspend () -> Unit) {
        timerJob?.cancel()
        timerJob = launchTimer(owner, onTimerExpired)
    }

    private fun launchTimer(owner: LifecycleOwner, onTimerExpired: suspend () -> Unit): Job {
        return owner.launchRepeatWhenResumed {
            // collectLatest cancels a pending delay whenever a new state is emitted, and then
            // restarts the wait with the new end time.
            currentTtlState.filterNotNull().collectLatest { ttlData ->
                val remainingTime = ttlData.timerEndTime - dateTool.getCurrentTime().epochSeconds
                if (remainingTime <= 0) {
                    logUnlimited("---StoriesTtlHandler-> TTL timer has already expired.")
                    onTimerExpired()
                    clearTimerJob()
                    return@collectLatest
                }

                logUnlimited("---StoriesTtlHandler-> TTL timer started for $remainingTime seconds.")
                // With end 1030 and now 1010, the wait is 20 seconds.
                delay(remainingTime.toDuration(DurationUnit.SECONDS))

                logUnlimited("---StoriesTtlHandler-> TTL timer expired.")
                onTimerExpired()

                clearTimerJob()
            }
        }
    }

    /**
     * When this runs from inside the collector, it cancels that collector's own job, which ends
     * collection. Nulling the field lets shouldStartTtlTimer allow a new start.
     */
    private fun clearTimerJob() {
        timerJob?.cancel()
        timerJob = null
    }

    private data class StoriesTtlData(val ttl: Long, val timerEndTime: Long)
}

package kz.dalbera.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Count-down timer on a coroutine of the main thread: onTick runs every interval until
 * millisInFuture has passed, then onFinish runs once. stop cancels without onFinish.
 */
class CustomJobTimer(
    private val onTick: () -> Unit,
    private val onFinish: () -> Unit,
) {
    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null

    /**
     * Starting again cancels the run in progress, so only one count-down is active.
     */
    fun start(millisInFuture: Long, countDownInterval: Long) {
        stop()
        job = scope.launch {
            var elapsed = 0L
            while (elapsed < millisInFuture) {
                delay(countDownInterval)
                elapsed += countDownInterval
                onTick()
            }
            onFinish()
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}

/*
 * Helpers that launch coroutines in a LifecycleOwner's lifecycleScope, so each returned Job is
 * cancelled when the owner is destroyed. Three rerun the block whenever the lifecycle reaches a
 * given state; the last runs it once after a delay.
 */
package kz.dalbera.common.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun LifecycleOwner.launchRepeatWhenCreated(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch(dispatcher) {
        // repeatOnLifecycle suspends until destruction, cancelling block whenever the lifecycle
        // falls below CREATED and restarting it on re-entry.
        repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}

fun LifecycleOwner.launchRepeatWhenStarted(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch(dispatcher) {
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

fun LifecycleOwner.launchRepeatWhenResumed(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(dispatcher) {
    repeatOnLifecycle(Lifecycle.State.RESUMED, block)
}

fun LifecycleOwner.launchWithDelay(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    duration: Long = 3000L,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch(dispatcher) {
        // With the default 3000 ms, block runs once three seconds after launch, unless the owner
        // is destroyed first.
        delay(duration)
        block()
    }
}

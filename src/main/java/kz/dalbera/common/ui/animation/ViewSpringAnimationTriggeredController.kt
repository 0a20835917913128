/*
 * Plays a one-shot spring bounce on a bound view's root when a trigger flow emits a non-null
 * value. init finds the view's lifecycle owner and, under a mutex, cancels earlier jobs and starts
 * two collectors that talk only through animationState: one marks the state triggered, the other
 * waits for a triggered but not yet shown state. That second collector then runs the spring on the
 * main dispatcher, marks the state shown and cancels every tracked job, so each init plays the
 * spring at most once.
 */
package kz.dalbera.common.ui.animation

import android.content.Context
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kz.dalbera.common.extension.dpPerSecondToPxPerSecond
import kz.dalbera.common.extension.launchRepeatWhenResumed
import kz.dalbera.common.util.Vibrator
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited

class ViewSpringAnimationTriggeredController(
    private val dispatchers: IDispatchersProvider,
    private val vibrator: Vibrator,
) {

    /**
     * Serializes edits to jobs between init and the release collector. It is not reentrant, so
     * cancelAllJobs takes no lock itself and is only called by code that already holds this mutex.
     */
    private val mutex = Mutex()
    private var jobs: MutableList<Job> = mutableListOf()

    private val animationState = MutableStateFlow(AnimationState())

    fun init(
        view: ViewBinding,
        triggerFlow: Flow<Any?>,
        startVelocity: Float = DEFAULT_START_VELOCITY,
        delayAfterTrigger: Duration? = null,
        isVibrate: Boolean = false,
    ) {
        // When the root has no view-tree lifecycle owner, nothing is launched and no earlier jobs
        // are cancelled.
        view.root.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            lifecycleOwner.lifecycleScope.launch(dispatchers.default) {
                mutex.withLock {
                    cancelAllJobs()

                    // Tracks the setup coroutine itself, so a later init or a finished animation
                    // can cancel it.
                    jobs.add(coroutineContext.job)

                    initAnimation(
                        view = view,
                        triggerFlow = triggerFlow,
                        startVelocity = startVelocity,
                        lifecycleOwner = lifecycleOwner,
                        delayAfterTrigger = delayAfterTrigger,
                        isVibrate = isVibrate,
                    )
                }
            }
        }
    }

    private suspend fun initAnimation(
        view: ViewBinding,
        triggerFlow: Flow<Any?>,
        startVelocity: Float,
        lifecycleOwner: LifecycleOwner,
        delayAfterTrigger: Duration?,
        isVibrate: Boolean,
    ) {
        withContext(dispatchers.default) {
            // Plays the spring once per trigger, then stops all running jobs
            val releaseAnimationSpring = lifecycleOwner.launchRepeatWhenResumed {
                animationState
                    .filter { it.isTriggered && !it.isShown }
                    .collectLatest {
                        // Because the state flow drops equal values, repeated triggers before the
                        // spring plays produce the same state and do not restart this delay.
                        delayAfterTrigger?.let { delay(it) }
                        releaseSpring(view.root.context, startVelocity, view, isVibrate)
                        animationState.update {
                            AnimationState(
                                isTriggered = true,
                                isShown = true,
                            )
                        }
                        // releaseAnimationSpring is one of the tracked jobs, so this also cancels
                        // the current collector. The state stays shown until the trigger flow
                        // emits again.
                        mutex.withLock { cancelAllJobs() }
                    }
            }
            val updateAnimationTrigger = lifecycleOwner.launchRepeatWhenResumed {
                triggerFlow.filterNotNull().collectLatest {
                    animationState.update {
                        AnimationState(
                            isTriggered = true,
                        )
                    }
                }
            }

            // Runs while init still holds the mutex, so this list change cannot interleave with
            // cancelAllJobs.
            jobs.addAll(listOf(releaseAnimationSpring, updateAnimationTrigger))
        }
    }

    private suspend fun releaseSpring(
        context: Context,
        startVelocity: Float,
        view: ViewBinding,
        isVibrate: Boolean,
    ) {
        withContext(dispatchers.main) {
            logUnlimited("---ViewSpringAnimationTriggeredController->releaseSpring->")
            if (isVibrate) {
                vibrator.vibrate(DEFAULT_VIBRATION_DURATION, 0, true)
            }
            // The final position of 0 on TRANSLATION_Y makes the view settle back at its laid-out
            // position. The start velocity only pushes it away first.
            val springAnim = SpringAnimation(view.root, DynamicAnimation.TRANSLATION_Y, 0F)
            springAnim.spring.stiffness = DEFAULT_SPRING_STIFFNESS
            springAnim.spring.dampingRatio = DEFAULT_SPRING_DAMPING_RATION
            // startVelocity is given in dp per second, so the default of 550 is converted to
            // pixels for this display.
            springAnim.setStartVelocity(context.dpPerSecondToPxPerSecond(startVelocity))
            springAnim.start()
            springAnim
        }
    }

    private suspend fun cancelAllJobs() = withContext(dispatchers.default) {
        // This only requests cancellation and does not wait for the jobs to finish.
        jobs.onEach { it.cancel() }
        jobs.clear()
    }

    private data class AnimationState(
        val isTriggered: Boolean = false,
        val isShown: Boolean = false,
    )

    private companion object {
        const val DEFAULT_START_VELOCITY = 550F
        const val DEFAULT_SPRING_DAMPING_RATION = 0.1F
        const val DEFAULT_SPRING_STIFFNESS = 900F

        const val DEFAULT_VIBRATION_DURATION = 70L

        const val IS_ENABLED = true
    }
}

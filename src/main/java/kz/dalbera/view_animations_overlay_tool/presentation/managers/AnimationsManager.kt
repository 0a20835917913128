/*
 * Runs slide, spring, fade and delayed-hide animations on Android views, and can pause and resume
 * the ones in flight. Every slide funnels into moveViewXY and every fade into startAlphaAnimation.
 * Each of these posts a ViewPropertyAnimator and, once it starts, registers a holder in
 * animationsList recording its start time, duration and travel. pauseAnimations cancels those
 * animators and stamps the pause time; continueAnimations replays each holder for its remaining
 * time and distance. The show-for-duration helpers chain the steps through callbacks: jump
 * off-screen, slide or spring in, wait, slide out to the opposite side.
 */
package kz.dalbera.view_animations_overlay_tool.presentation.managers

import android.content.res.Resources
import android.view.View
import android.view.ViewPropertyAnimator
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateToolV2

class AnimationsManager(
    private val dateToolV2: DateToolV2
) {
    /**
     * Lazily read once from the system display metrics; used as the far edge when a view is pushed
     * off to the right (see hideViewOutOfScreen).
     */
    private val screenWidth: Int by lazy {
        Resources.getSystem().displayMetrics.widthPixels
    }
    /**
     * Lazily read once from the system display metrics; used as the far edge when a view is pushed
     * off to the bottom.
     */
    private val screenHeight: Int by lazy {
        Resources.getSystem().displayMetrics.heightPixels
    }
    /**
     * Holders of the animations that have started and not yet ended normally. Holders are added in
     * the animators' start actions and removed in their end actions. A cancelled animator leaves
     * its holder here, which is what lets continueAnimations resume it.
     */
    private val animationsList: ArrayList<IViewAnimationDataHolder> = arrayListOf()

    /**
     * Timestamp source for the pause/resume arithmetic in the holders; it is compared against
     * durations that are in milliseconds.
     */
    private fun getCurrentTime() = dateToolV2.getCurrentTimeInMillis()

    /**
     * Horizontal-only form of hideViewOutOfScreen; the callback receives just the X distance,
     * which is the shift that moves the view back to where it started.
     */
    fun hideViewOutOfScreenHorizontal(
        viewToAnimate: View,
        toLeft: Boolean = true,
        slideDuration: Long = 0,
        onAnimationEnd: (Float) -> Unit
    ) {
        hideViewOutOfScreen(
            viewToAnimate = viewToAnimate,
            toLeft = toLeft,
            toTop = null,
            slideDuration = slideDuration
        ) { distanceX, _ ->
            onAnimationEnd(distanceX)
        }
    }

    /**
     * Vertical-only form of hideViewOutOfScreen; the callback receives just the Y distance needed
     * to bring the view back.
     */
    fun hideViewOutOfScreenVertical(
        viewToAnimate: View,
        toTop: Boolean = true,
        slideDuration: Long = 0,
        onAnimationEnd: (Float) -> Unit
    ) {
        hideViewOutOfScreen(
            viewToAnimate = viewToAnimate,
            toLeft = null,
            toTop = toTop,
            slideDuration = slideDuration
        ) { _, distanceY ->
            onAnimationEnd(distanceY)
        }
    }

    /**
     * Moves the view fully past the chosen edge and reports the signed distance the caller must
     * move it by to undo the shift. A null direction leaves that axis at 0. Example: x=100,
     * width=200, toLeft=true gives distanceX=300; the view moves by -300 to x=-200, just past the
     * left edge, and 300 is passed back. With the default slideDuration of 0 the move is an
     * immediate jump.
     */
    fun hideViewOutOfScreen(
        viewToAnimate: View,
        toLeft: Boolean?,
        toTop: Boolean?,
        slideDuration: Long = 0,
        onAnimationEnd: (Float, Float) -> Unit
    ) {
        // Posted so that x, y, width and height are read after the view's pending layout instead
        // of possibly all being 0.
        viewToAnimate.post {
            val distanceX = when {
                toLeft == true -> viewToAnimate.x + viewToAnimate.width
                // Negative for the right side. Example: screenWidth=1080 and x=100 give -980, so
                // the view moves by +980 to x=1080, just past the right edge.
                toLeft == false -> -(screenWidth - viewToAnimate.x)
                else -> 0F
            }
            val distanceY = when {
                toTop == true -> viewToAnimate.y + viewToAnimate.height
                toTop == false -> -(screenHeight - viewToAnimate.y)
                else -> 0F
            }
            // Both distances are negated here, while the callback receives them un-negated, so a
            // caller can feed the value straight into a move back.
            moveViewXY(
                viewToAnimate = viewToAnimate,
                distanceX = -distanceX,
                distanceY = -distanceY,
                duration = slideDuration
            ) {
                onAnimationEnd(
                    distanceX,
                    distanceY
                )
            }
        }
    }

    /**
     * Slides the view in from one side, keeps it for showDuration, then slides it out. The exit
     * goes to the opposite side, so isFromLeft=true enters from the left and leaves to the right.
     * onAnimationEnd fires only after the slide-out completes.
     */
    fun showViewForDurationAndHideHorizontal(
        viewToAnimate: View,
        isFromLeft: Boolean = true,
        slideInDuration: Long = DEFAULT_SLIDE_DURATION_MILLISECONDS,
        slideOutDuration: Long = DEFAULT_SLIDE_DURATION_MILLISECONDS,
        showDuration: Long = DEFAULT_SHOW_DURATION_MILLISECONDS,
        onAnimationEnd: () -> Unit
    ) {
        showViewWithSlideAnimationHorizontal(
            viewToAnimate = viewToAnimate,
            isFromLeft = isFromLeft,
            slideDuration = slideInDuration
        ) {
            // The wait starts only once the slide-in has ended, so the total time is roughly
            // slideIn + showDuration + slideOut (600 + 1000 + 600 ms by default).
            viewToAnimate.postDelayed(
                {
                    hideViewOutOfScreenHorizontal(
                        viewToAnimate = viewToAnimate,
                        toLeft = !isFromLeft,
                        slideDuration = slideOutDuration
                    ) {
                        onAnimationEnd()
                    }
                },
                showDuration
            )
        }
    }

    /**
     * Same show/wait/hide chain as showViewForDurationAndHideHorizontal, except the entry
     * overshoots and settles with the spring steps. The defaults use the shorter 300 ms slide,
     * since the spring adds its own 300 ms.
     */
    fun showViewWithSpringForDurationAndHideHorizontal(
        viewToAnimate: View,
        isFromLeft: Boolean = true,
        slideInDuration: Long = DEFAULT_SLIDE_IF_SPRING_PRESENT_DURATION_MILLISECONDS,
        slideOutDuration: Long = DEFAULT_SLIDE_IF_SPRING_PRESENT_DURATION_MILLISECONDS,
        springTotalDuration: Long = DEFAULT_TOTAL_SPRING_DURATION_MILLISECONDS,
        springSteps: Int = DEFAULT_TOTAL_SPRING_STEPS,
        springStaringOffset: Float = DEFAULT_STARTING_SPRING_OFFSET,
        showDuration: Long = DEFAULT_SHOW_DURATION_MILLISECONDS,
        onAnimationEnd: () -> Unit
    ) {
        showViewWithSlideAnimationWithSpringHorizontal(
            viewToAnimate = viewToAnimate,
            isFromLeft = isFromLeft,
            slideDuration = slideInDuration,
            springTotalDuration = springTotalDuration,
            springSteps = springSteps,
            springStaringOffset = springStaringOffset,
            onAnimationEnd = {
                viewToAnimate.postDelayed(
                    {
                        hideViewOutOfScreenHorizontal(
                            viewToAnimate = viewToAnimate,
                            toLeft = !isFromLeft,
                            slideDuration = slideOutDuration
                        ) {
                            onAnimationEnd()
                        }
                    },
                    showDuration
                )
            }
        )
    }

    /**
     * Vertical counterpart of the spring show/wait/hide chain; isFromTop=true enters from the top
     * and exits through the bottom.
     */
    fun showViewWithSpringForDurationAndHideVertical(
        viewToAnimate: View,
        isFromTop: Boolean = true,
        slideInDuration: Long = DEFAULT_SLIDE_IF_SPRING_PRESENT_DURATION_MILLISECONDS,
        slideOutDuration: Long = DEFAULT_SLIDE_IF_SPRING_PRESENT_DURATION_MILLISECONDS,
        springTotalDuration: Long = DEFAULT_TOTAL_SPRING_DURATION_MILLISECONDS,
        springSteps: Int = DEFAULT_TOTAL_SPRING_STEPS,
        springStaringOffset: Float = DEFAULT_STARTING_SPRING_OFFSET,
        showDuration: Long = DEFAULT_SHOW_DURATION_MILLISECONDS,
        onAnimationEnd: () -> Unit
    ) {
        showViewWithSlideAnimationWithSpringVertical(
            viewToAnimate = viewToAnimate,
            isFromTop = isFromTop,
            slideDuration = slideInDuration,
            springTotalDuration = springTotalDuration,
            springSteps = springSteps,
            springStaringOffset = springStaringOffset,
            onAnimationEnd = {
                viewToAnimate.postDelayed(
                    {
                        hideViewOutOfScreenVertical(
                            viewToAnimate = viewToAnimate,
                            toTop = !isFromTop,
                            slideDuration = slideOutDuration
                        ) {
                            onAnimationEnd()
                        }
                    },
                    showDuration
                )
            }
        )
    }

    /**
     * Vertical counterpart of showViewForDurationAndHideHorizontal. The exit edge is opposite to
     * the entry edge.
     */
    fun showViewForDurationAndHideVertical(
        viewToAnimate: View,
        isFromTop: Boolean = true,
        slideInDuration: Long = DEFAULT_SLIDE_DURATION_MILLISECONDS,
        slideOutDuration: Long = DEFAULT_SLIDE_DURATION_MILLISECONDS,
        showDuration: Long = DEFAULT_SHOW_DURATION_MILLISECONDS,
        onAnimationEnd: () -> Unit
    ) {
        showViewWithSlideAnimationVertical(
            viewToAnimate = viewToAnimate,
            isFromTop = isFromTop,
            slideDuration = slideInDuration
        ) {
            viewToAnimate.postDelayed(
                {
                    hideViewOutOfScreenVertical(
                        viewToAnimate = viewToAnimate,
                        toTop = !isFromTop,
                        slideDuration = slideOutDuration
                    ) {
                        onAnimationEnd()
                    }
                },
                showDuration
            )
        }
    }

    /**
     * Puts the view just past the chosen edge instantly (the hide uses the default 0 duration),
     * makes it visible, then moves it back by the reported distance. It therefore lands where it
     * was before the call. A negative slideDuration skips the slide-in move and calls
     * onAnimationEnd right after the view is made visible.
     */
    fun showViewWithSlideAnimationHorizontal(
        viewToAnimate: View,
        isFromLeft: Boolean = true,
        slideDuration: Long = DEFAULT_SLIDE_DURATION_MILLISECONDS,
        onAnimationEnd: () -> Unit
    ) {
        hideViewOutOfScreenHorizontal(
            viewToAnimate = viewToAnimate,
            toLeft = isFromLeft
        ) { distance ->
            viewToAnimate.visible()
            // A duration of 0 still goes through moveViewXY, so it completes on a later frame
            // instead of synchronously.
            if (slideDuration < 0) {
                onAnimationEnd()
            } else {
                moveViewX(
                    viewToAnimate = viewToAnimate,
                    distanceX = distance,
                    duration = slideDuration
                ) {
                    onAnimationEnd()
                }
            }
        }
    }

    /**
     * Vertical form of showViewWithSlideAnimationHorizontal: jumps past the top or bottom edge,
     * becomes visible, then slides back by the reported Y distance.
     */
    fun showViewWithSlideAnimationVertical(
        viewToAnimate: View,
        isFromTop: Boolean = true,
        slideDuration: Long = DEFAULT_SLIDE_DURATION_MILLISECONDS,
        onAnimationEnd: () -> Unit
    ) {
        hideViewOutOfScreenVertical(
            viewToAnimate = viewToAnimate,
            toTop = isFromTop
        ) { distance ->
            viewToAnimate.visible()
            if (slideDuration < 0) {
                onAnimationEnd()
            } else {
                moveViewY(
                    viewToAnimate = viewToAnimate,
                    distanceY = distance,
                    duration = slideDuration
                ) {
                    onAnimationEnd()
                }
            }
        }
    }

    /**
     * Like showViewWithSlideAnimationHorizontal, but the way back overshoots by
     * springStaringOffset and then settles through the spring steps.
     */
    fun showViewWithSlideAnimationWithSpringHorizontal(
        viewToAnimate: View,
        isFromLeft: Boolean = true,
        isSkip: Boolean = false,
        slideDuration: Long = DEFAULT_SLIDE_IF_SPRING_PRESENT_DURATION_MILLISECONDS,
        springTotalDuration: Long = DEFAULT_TOTAL_SPRING_DURATION_MILLISECONDS,
        springSteps: Int = DEFAULT_TOTAL_SPRING_STEPS,
        springStaringOffset: Float = DEFAULT_STARTING_SPRING_OFFSET,
        onAnimationEnd: () -> Unit = {}
    ) {
        // isSkip bypasses all movement and visibility changes and reports completion
        // synchronously.
        if (isSkip) {
            onAnimationEnd()
        } else {
            hideViewOutOfScreenHorizontal(
                viewToAnimate = viewToAnimate,
                toLeft = isFromLeft
            ) { distance ->
                viewToAnimate.visible()
                startCustomSlideWithSpringAnimationHorizontal(
                    viewToAnimate = viewToAnimate,
                    distanceX = distance,
                    isFromLeft = isFromLeft,
                    slideDuration = slideDuration,
                    springTotalDuration = springTotalDuration,
                    springSteps = springSteps,
                    springStaringOffsetX = springStaringOffset,
                    onAnimationEnd = onAnimationEnd
                )
            }
        }
    }

    /**
     * Vertical spring entry: jumps past the top or bottom edge, becomes visible, then overshoots
     * and settles on the Y axis.
     */
    fun showViewWithSlideAnimationWithSpringVertical(
        viewToAnimate: View,
        isFromTop: Boolean = true,
        slideDuration: Long = DEFAULT_SLIDE_IF_SPRING_PRESENT_DURATION_MILLISECONDS,
        springTotalDuration: Long = DEFAULT_TOTAL_SPRING_DURATION_MILLISECONDS,
        springSteps: Int = DEFAULT_TOTAL_SPRING_STEPS,
        springStaringOffset: Float = DEFAULT_STARTING_SPRING_OFFSET,
        onAnimationEnd: () -> Unit
    ) {
        hideViewOutOfScreenVertical(
            viewToAnimate = viewToAnimate,
            toTop = isFromTop
        ) { distance ->
            viewToAnimate.visible()
            startCustomSlideWithSpringAnimationVertical(
                viewToAnimate = viewToAnimate,
                distanceY = distance,
                isFromTop = isFromTop,
                slideDuration = slideDuration,
                springTotalDuration = springTotalDuration,
                springSteps = springSteps,
                springStaringOffsetY = springStaringOffset,
                onAnimationEnd = onAnimationEnd
            )
        }
    }

    /**
     * Pins the vertical axis to zero distance and a null direction so only X moves, in both the
     * slide and the spring phases.
     */
    fun startCustomSlideWithSpringAnimationHorizontal(
        viewToAnimate: View,
        distanceX: Float,
        isFromLeft: Boolean,
        slideDuration: Long,
        springTotalDuration: Long,
        springSteps: Int,
        springStaringOffsetX: Float,
        onAnimationEnd: () -> Unit
    ) {
        startCustomSlideWithSpringAnimation(
            viewToAnimate = viewToAnimate,
            distanceX = distanceX,
            distanceY = 0F,
            isFromLeft = isFromLeft,
            isFromTop = null,
            slideDuration = slideDuration,
            springTotalDuration = springTotalDuration,
            springSteps = springSteps,
            springStaringOffsetX = springStaringOffsetX,
            springStaringOffsetY = 0F,
            onAnimationEnd = onAnimationEnd
        )
    }

    /**
     * Pins the horizontal axis to zero distance and a null direction so only Y moves.
     */
    fun startCustomSlideWithSpringAnimationVertical(
        viewToAnimate: View,
        distanceY: Float,
        isFromTop: Boolean,
        slideDuration: Long,
        springTotalDuration: Long,
        springSteps: Int,
        springStaringOffsetY: Float,
        onAnimationEnd: () -> Unit
    ) {
        startCustomSlideWithSpringAnimation(
            viewToAnimate = viewToAnimate,
            distanceX = 0F,
            distanceY = distanceY,
            isFromLeft = null,
            isFromTop = isFromTop,
            slideDuration = slideDuration,
            springTotalDuration = springTotalDuration,
            springSteps = springSteps,
            springStaringOffsetX = 0F,
            springStaringOffsetY = springStaringOffsetY,
            onAnimationEnd = onAnimationEnd
        )
    }

    /**
     * Two phases. First a single move of distance plus the overshoot offset over slideDuration.
     * Then, unless disabled, the spring steps walk the overshoot back to zero. The offset sign
     * follows the travel direction, so the overshoot always lands beyond the resting position
     * rather than short of it.
     */
    fun startCustomSlideWithSpringAnimation(
        viewToAnimate: View,
        distanceX: Float,
        distanceY: Float,
        isFromLeft: Boolean?,
        isFromTop: Boolean?,
        slideDuration: Long,
        springTotalDuration: Long,
        springSteps: Int,
        springStaringOffsetX: Float,
        springStaringOffsetY: Float,
        onAnimationEnd: () -> Unit
    ) {
        // A negative slideDuration ends at once without moving the view.
        if (slideDuration < 0) {
            onAnimationEnd()
        } else {
            // Entering from the left means travelling right, so the overshoot is positive.
            // Entering from the right gets a negative overshoot, and a null direction gets none.
            val staringOffsetX = when {
                isFromLeft == true -> springStaringOffsetX
                isFromLeft == false -> -springStaringOffsetX
                else -> 0F
            }
            val staringOffsetY = when {
                isFromTop == true -> springStaringOffsetY
                isFromTop == false -> -springStaringOffsetY
                else -> 0F
            }
            // Without spring steps the spring phase is skipped below
            val springStepsDuration = if (springSteps < 1) 0L else springTotalDuration / springSteps

            // Example from the left with distanceX=300 and offset 50: the view moves +350 and ends
            // 50 px past its resting position, which is the offset the spring starts from.
            moveViewXY(
                viewToAnimate = viewToAnimate,
                distanceX = distanceX + staringOffsetX,
                distanceY = distanceY + staringOffsetY,
                duration = slideDuration
            ) {
                var distanceXToTravel = staringOffsetX
                var distanceYToTravel = staringOffsetY
                // This guard keeps startSpringAnimation from throwing on a step count below 1, and
                // also skips the spring on a negative total duration. In either case the view
                // stays at the overshoot.
                if (springSteps < 1 || springTotalDuration < 0) {
                    onAnimationEnd()
                } else {
                    startSpringAnimation(
                        viewToAnimate = viewToAnimate,
                        currentOffsetStepX = distanceXToTravel,
                        currentOffsetStepY = distanceYToTravel,
                        springStepDuration = springStepsDuration,
                        springSteps = springSteps,
                        stiffness = DEFAULT_SPRING_STIFFNESS,
                        onAnimationEnd = onAnimationEnd
                    )
                }
            }
        }
    }

    /**
     * Public entry to the spring. The offsets are the view's current displacement from its resting
     * position, and every step lasts springStepDuration.
     */
    fun startSpringAnimation(
        viewToAnimate: View,
        currentOffsetStepX: Float,
        currentOffsetStepY: Float,
        springStepDuration: Long,
        springSteps: Int,
        stiffness: Float,
        onAnimationEnd: () -> Unit
    ) {
        // Rejects counts below 1, because playSpringStep counts upward from 1 and only stops once
        // it reaches springSteps.
        if (springSteps < 1) {
            throw IllegalArgumentException("Value must be more or equal than 1")
        }
        playSpringStep(
            viewToAnimate = viewToAnimate,
            currentOffsetStepX = currentOffsetStepX,
            currentOffsetStepY = currentOffsetStepY,
            springStepDuration = springStepDuration,
            currentSpringStep = 1,
            springSteps = springSteps,
            stiffness = stiffness,
            onAnimationEnd = onAnimationEnd
        )
    }

    /**
     * Each step moves the view from the current displacement to minus that displacement times
     * stiffness, so the view rebounds across the rest point with shrinking amplitude. The last
     * step always goes to exactly 0. Example with offset 50, stiffness 0.3 and 3 steps: 50 → -15
     * (move -65), then -15 → 4.5 (move +19.5), then 4.5 → 0 (move -4.5).
     */
    private fun playSpringStep(
        viewToAnimate: View,
        currentOffsetStepX: Float,
        currentOffsetStepY: Float,
        springStepDuration: Long,
        currentSpringStep: Int,
        springSteps: Int,
        stiffness: Float,
        onAnimationEnd: () -> Unit
    ) {
        // Forcing 0 on the final step guarantees the view ends at rest whatever the stiffness,
        // even with a single step.
        val stepOffSetX = if (currentSpringStep == springSteps) {
            0F
        } else {
            -(currentOffsetStepX * stiffness)
        }
        val stepOffSetY = if (currentSpringStep == springSteps) {
            0F
        } else {
            -(currentOffsetStepY * stiffness)
        }
        // moveViewXY is relative, so the move is target minus current displacement.
        moveViewXY(
            viewToAnimate = viewToAnimate,
            distanceX = stepOffSetX - currentOffsetStepX,
            distanceY = stepOffSetY - currentOffsetStepY,
            duration = springStepDuration
        ) {
            // The next step is started only from this end action, so the steps run strictly one
            // after another.
            if (currentSpringStep >= springSteps) {
                onAnimationEnd()
            } else {
                playSpringStep(
                    viewToAnimate = viewToAnimate,
                    currentOffsetStepX = stepOffSetX,
                    currentOffsetStepY = stepOffSetY,
                    springStepDuration = springStepDuration,
                    currentSpringStep = currentSpringStep + 1,
                    springSteps = springSteps,
                    stiffness = stiffness,
                    onAnimationEnd = onAnimationEnd
                )
            }
        }
    }

    /**
     * Relative horizontal move; it is registered for pause/resume like every moveViewXY call.
     */
    fun moveViewX(
        viewToAnimate: View,
        distanceX: Float,
        duration: Long,
        onAnimationEnd: () -> Unit
    ) {
        moveViewXY(
            viewToAnimate = viewToAnimate,
            distanceX = distanceX,
            distanceY = 0F,
            duration = duration,
            onAnimationEnd = onAnimationEnd
        )
    }

    /**
     * Relative vertical move; it is registered for pause/resume like every moveViewXY call.
     */
    fun moveViewY(
        viewToAnimate: View,
        distanceY: Float,
        duration: Long,
        onAnimationEnd: () -> Unit
    ) {
        moveViewXY(
            viewToAnimate = viewToAnimate,
            distanceX = 0F,
            distanceY = distanceY,
            duration = duration,
            onAnimationEnd = onAnimationEnd
        )
    }

    /**
     * Makes the view visible first, then forces alpha to 0 and fades it to 1.
     */
    fun showWithCrossfade(
        viewToAnimate: View,
        duration: Long = DEFAULT_FADE_ANIMATION_MILLISECONDS,
        onAnimationEnd: () -> Unit
    ) {
        viewToAnimate.visible()
        startAlphaAnimation(
            viewToAnimate = viewToAnimate,
            duration = duration,
            startAlpha = 0F,
            endAlpha = 1F,
            onAnimationEnd = onAnimationEnd
        )
    }

    /**
     * Forces alpha to 1 and fades it to 0. Visibility is left unchanged, so the view stays laid
     * out while transparent.
     */
    fun hideWithCrossfade(
        viewToAnimate: View,
        duration: Long = DEFAULT_FADE_ANIMATION_MILLISECONDS,
        onAnimationEnd: () -> Unit
    ) {
        startAlphaAnimation(
            viewToAnimate = viewToAnimate,
            duration = duration,
            startAlpha = 1F,
            endAlpha = 0F,
            onAnimationEnd = onAnimationEnd
        )
    }

    /**
     * No animation here: the view is shown, then set to gone after the delay, and the callback
     * follows right after.
     */
    fun hideViewWithCollapseDelayed(
        viewToAnimate: View,
        delay: Long = DEFAULT_HIDE_WITH_COLLAPSE_DELAY_MILLISECONDS,
        onAnimationEnd: () -> Unit
    ) {
        viewToAnimate.visible()
        viewToAnimate.postDelayed(
            {
                viewToAnimate.gone()
                onAnimationEnd()
            },
            delay
        )
    }

    /**
     * Restarts every holder for its remaining time. Each pass drops the head of the live list; the
     * replacement holders are added later, when the posted animators start, so these removals take
     * out the resumed originals.
     */
    fun continueAnimations() {
        // Iterate over a copy, continuing an animation registers a new holder in the list
        val animationsListCopy = ArrayList(animationsList)
        animationsListCopy.forEach {
            animationsList.removeFirstOrNull()
            it.continueAnimations()
        }
    }

    /**
     * Cancelling a ViewPropertyAnimator does not run its withEndAction, so each holder stays in
     * animationsList and its onAnimationEnd is held back until continueAnimations.
     */
    fun pauseAnimations() {
        animationsList.forEach {
            it.pauseAnimations()
        }
    }

    /**
     * Only forgets the holders; animators that are still running are not cancelled and still call
     * onAnimationEnd.
     */
    fun clearAnimations() {
        animationsList.clear()
    }

    /**
     * Shared relative move with xBy/yBy, so it composes with whatever offset the view already has.
     * onAnimationEnd runs only if the animation finishes without being cancelled.
     */
    private fun moveViewXY(
        viewToAnimate: View,
        distanceX: Float,
        distanceY: Float,
        duration: Long,
        onAnimationEnd: () -> Unit
    ) {
        // Posting defers the start to the view's message queue, which also orders calls made in
        // sequence on the same view.
        viewToAnimate.post {
            var animator: ViewPropertyAnimator? = null
            var animatorData: ViewMovementAnimationDataHolder? = null
            // animator is assigned before the start action can run, so the holder captures the
            // real animator that pauseAnimations will cancel.
            animator = viewToAnimate.animate()
                .xBy(distanceX)
                .yBy(distanceY)
                .setDuration(duration)
                .withStartAction {
                    val time = getCurrentTime()
                    // The start position is read when the animation actually starts.
                    // continueAnimations later subtracts it from the current position to work out
                    // how far the view has already travelled.
                    animatorData = ViewMovementAnimationDataHolder(
                        animator = animator,
                        animationStartTime = time,
                        animationPauseTime = time + duration,
                        duration = duration,
                        viewToAnimate = viewToAnimate,
                        startingViewPositionX = viewToAnimate.x,
                        distanceX = distanceX,
                        startingViewPositionY = viewToAnimate.y,
                        distanceY = distanceY,
                        onAnimationEnd = onAnimationEnd
                    )
                    animatorData?.let { itData ->
                        animationsList.add(itData)
                    }
                }
                .withEndAction {
                    // The holder is null if the start action never ran; only a registered holder
                    // is removed.
                    animatorData?.let { itData ->
                        animationsList.remove(itData)
                    }
                    onAnimationEnd()
                }
        }
    }

    /**
     * Used on resume so the fade continues from whatever alpha the cancel left behind instead of
     * jumping.
     */
    private fun showFromCurrentAlphaWithCrossfade(
        viewToAnimate: View,
        duration: Long = DEFAULT_FADE_ANIMATION_MILLISECONDS,
        onAnimationEnd: () -> Unit
    ) {
        startAlphaAnimation(
            viewToAnimate = viewToAnimate,
            duration = duration,
            startAlpha = viewToAnimate.alpha,
            endAlpha = 1F,
            onAnimationEnd = onAnimationEnd
        )
    }

    /**
     * Resume counterpart for fade-outs, starting from the view's current alpha.
     */
    private fun hideFromCurrentAlphaWithCrossfade(
        viewToAnimate: View,
        duration: Long = DEFAULT_FADE_ANIMATION_MILLISECONDS,
        onAnimationEnd: () -> Unit
    ) {
        startAlphaAnimation(
            viewToAnimate = viewToAnimate,
            duration = duration,
            startAlpha = viewToAnimate.alpha,
            endAlpha = 0F,
            onAnimationEnd = onAnimationEnd
        )
    }

    /**
     * Like moveViewXY, this registers a holder on start and removes it on a normal end, so fades
     * can also be paused and resumed.
     */
    private fun startAlphaAnimation(
        viewToAnimate: View,
        duration: Long,
        startAlpha: Float,
        endAlpha: Float,
        onAnimationEnd: () -> Unit
    ) {
        viewToAnimate.post {
            var animator: ViewPropertyAnimator? = null
            var animatorData: ViewAlphaAnimationDataHolder? = null
            // Setting the start alpha inside the post makes the jump happen just before the
            // animation runs.
            viewToAnimate.alpha = startAlpha
            animator = viewToAnimate.animate()
                .alpha(endAlpha)
                .withStartAction {
                    val time = getCurrentTime()
                    animatorData = ViewAlphaAnimationDataHolder(
                        animator = animator,
                        animationStartTime = time,
                        animationPauseTime = time + duration,
                        duration = duration,
                        viewToAnimate = viewToAnimate,
                        isFade = endAlpha == 1F,
                        onAnimationEnd = onAnimationEnd
                    )
                    animatorData?.let { itData ->
                        animationsList.add(itData)
                    }
                }
                .setDuration(duration)
                .withEndAction {
                    animatorData?.let { itData ->
                        animationsList.remove(itData)
                    }
                    onAnimationEnd()
                }
        }
    }

    /**
     * Common contract that lets animationsList pause and resume moves and fades alike.
     */
    private interface IViewAnimationDataHolder {
        fun continueAnimations()
        fun pauseAnimations()
    }

    /**
     * Snapshot of one relative move, kept so a paused move can be finished for the remaining time
     * and remaining distance.
     */
    private inner class ViewMovementAnimationDataHolder(
        val animator: ViewPropertyAnimator?,
        var animationStartTime: Long,
        var animationPauseTime: Long,
        val duration: Long,
        val viewToAnimate: View,
        val startingViewPositionX: Float,
        val distanceX: Float,
        val startingViewPositionY: Float,
        val distanceY: Float,
        val onAnimationEnd: () -> Unit
    ) : IViewAnimationDataHolder {
        /**
         * Example: duration 600, started at 1000, paused at 1250 gives 350 ms left. With
         * startingViewPositionX=0, distanceX=300 and the view at 120, the remaining move is 180.
         */
        override fun continueAnimations() {
            // Time left before the pause interrupted the animation
            val currentAnimationDuration = duration - animationPauseTime + animationStartTime
            val newDistanceX = distanceX - viewToAnimate.x + startingViewPositionX
            val newDistanceY = distanceY - viewToAnimate.y + startingViewPositionY
            // A negative remainder skips the move and reports completion.
            if (currentAnimationDuration >= 0) {
                moveViewXY(
                    viewToAnimate = viewToAnimate,
                    distanceX = newDistanceX,
                    distanceY = newDistanceY,
                    duration = currentAnimationDuration,
                    onAnimationEnd = onAnimationEnd
                )
            } else {
                onAnimationEnd()
            }
        }

        /**
         * Cancelling stops the view where it is and suppresses the end action; the recorded pause
         * time feeds the next continueAnimations.
         */
        override fun pauseAnimations() {
            animator?.cancel()
            animationPauseTime = getCurrentTime()
        }
    }

    /**
     * Snapshot of one fade, kept so a paused fade can be resumed from its current alpha toward the
     * same target.
     */
    private inner class ViewAlphaAnimationDataHolder(
        val animator: ViewPropertyAnimator?,
        var animationStartTime: Long,
        var animationPauseTime: Long,
        val duration: Long,
        val viewToAnimate: View,
        val isFade: Boolean,
        val onAnimationEnd: () -> Unit
    ) : IViewAnimationDataHolder {
        /**
         * Remaining time is computed as in the movement holder; the alpha target comes from isFade
         * rather than from a stored value.
         */
        override fun continueAnimations() {
            val currentAnimationDuration = duration - animationPauseTime + animationStartTime
            if (currentAnimationDuration >= 0) {
                if (isFade) {
                    showFromCurrentAlphaWithCrossfade(
                        viewToAnimate = viewToAnimate,
                        duration = currentAnimationDuration,
                        onAnimationEnd = onAnimationEnd
                    )
                } else {
                    hideFromCurrentAlphaWithCrossfade(
                        viewToAnimate = viewToAnimate,
                        duration = currentAnimationDuration,
                        onAnimationEnd = onAnimationEnd
                    )
                }
            } else {
                onAnimationEnd()
            }
        }

        /**
         * Cancels the fade at its current alpha and records when, for the remaining-time
         * calculation.
         */
        override fun pauseAnimations() {
            animator?.cancel()
            animationPauseTime = getCurrentTime()
        }
    }

    /**
     * Durations are in milliseconds and offsets in pixels.
     */
    companion object {
        /**
         * Default overshoot in pixels past the resting position before the spring phase starts.
         */
        const val DEFAULT_STARTING_SPRING_OFFSET = 50F
        /**
         * Each spring step rebounds to minus this fraction of the previous displacement, so 50
         * becomes -15.
         */
        const val DEFAULT_SPRING_STIFFNESS = 0.3F
        /**
         * Split evenly over the spring steps: 300 / 3 gives 100 ms per step.
         */
        const val DEFAULT_TOTAL_SPRING_DURATION_MILLISECONDS = 300L
        const val DEFAULT_TOTAL_SPRING_STEPS = 3
        const val DEFAULT_SHOW_DURATION_MILLISECONDS = 1000L
        const val DEFAULT_HIDE_WITH_COLLAPSE_DELAY_MILLISECONDS = 600L
        const val DEFAULT_SLIDE_DURATION_MILLISECONDS = 600L
        const val DEFAULT_SLIDE_IF_SPRING_PRESENT_DURATION_MILLISECONDS = 300L
        const val DEFAULT_FADE_ANIMATION_MILLISECONDS = 600L
    }
}

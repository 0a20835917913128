package kz.dalbera.feature.stories.presentation.fragment

const val PROGRESS_MAX = 93

/**
 * 600 ms longer than TIMER_PROGRESS_TIME, which spans 50 ticks of TIMER_TICK.
 */
const val TIMER_FULL_TIME = 5600L

const val TIMER_PROGRESS_TIME = 5000L

const val TIMER_ERROR_FULL_TIME = 2000L

const val TIMER_TICK = 100L

/*
 * Sends analytics for the how-to-buy tutorial through StatisticsTool: a screen view on start, and
 * events under one key for each next-step click and for closing. The click events are launched on
 * the injected app scope with the default dispatcher.
 */
package kz.dalbera.presentation.screens.http_hotel_list.tutorial.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.utils.tools.StatisticsTool

internal class TutorialHowToBuyTourLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool
) {
    /**
     * Runs on the caller's thread, unlike the click events.
     */
    fun logTutorialStart() {
        statisticsTool.screenViewEvent(
            screenName = "listing_guide",
            screenClass = "TutorialHowToBuyTourActivity"
        )
    }

    fun logTutorialNextScreenClick(tutorialPosition: Int) {
        logUnlimited("ahaha --- $tutorialPosition")
        appScope.launch(dispatchers.default) {
            // The event name carries the step index, e.g. step 2 gives how_to_buy_step2.
            statisticsTool.logEvent(
                key = "listing_main_guide_",
                event = "how_to_buy_step${tutorialPosition}"
            )
        }
    }

    fun logTutorialCloseScreenClick() {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                key = "listing_main_guide_",
                event = "close"
            )
        }
    }
}

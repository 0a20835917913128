/*
 * Defines the clicks the tutorial screen reports, each carrying the Activity it came from: two
 * language choices and two currency choices.
 */
package kz.dalbera.feature.tutorial.event

import android.app.Activity

sealed interface TutorialUIEvent {
    data class OnClickRusLang(
        val activity: Activity,
    ) : TutorialUIEvent

    data class OnClickKzLang(
        val activity: Activity,
    ) : TutorialUIEvent

    data class OnClickKztCurrency(
        val activity: Activity,
    ) : TutorialUIEvent

    data class OnClickUsdCurrency(
        val activity: Activity,
    ) : TutorialUIEvent
}

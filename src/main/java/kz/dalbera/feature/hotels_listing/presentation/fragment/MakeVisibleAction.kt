/*
 * Shows the captured view through the visible extension each time the callback runs.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import android.view.View
import kz.dalbera.common.extension.visible

private class MakeVisibleAction(
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        view.visible()
    }
}

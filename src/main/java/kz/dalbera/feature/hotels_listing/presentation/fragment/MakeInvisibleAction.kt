/*
 * Hides the captured view through the invisible extension each time the callback runs.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import android.view.View
import kz.dalbera.common.extension.invisible

private class MakeInvisibleAction(
    private val view: View
) : () -> Unit {
    override fun invoke() {
        view.invisible()
    }
}

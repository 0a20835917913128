/*
 * Waits half a second, then passes the link to openActions under the deep_link key.
 */
package kz.dalbera.presentation.screens.main

import android.os.Bundle
import kotlinx.coroutines.delay

internal suspend fun MainActivity.openDeepLinkAfterDelay(link: String) {
    delay(500)
    val bundle = Bundle()
    bundle.putString("deep_link", link)
    openActions(bundle, "appsFlyerBus collector")
}

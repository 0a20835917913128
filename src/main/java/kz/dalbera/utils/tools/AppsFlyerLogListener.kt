/*
 * Receives the result of an AppsFlyer event request and writes either success or the error code
 * and message to the app log.
 */
package kz.dalbera.utils.tools

import com.appsflyer.attribution.AppsFlyerRequestListener
import kz.dalbera.core.logUnlimited

class AppsFlyerLogListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        logUnlimited("---===StatisticsTool->AppsFlyerRequestListener->Success->")
    }

    override fun onError(i: Int, s: String) {
        logUnlimited("---===StatisticsTool->AppsFlyerRequestListener->Error->i=$i s=$s")
    }
}

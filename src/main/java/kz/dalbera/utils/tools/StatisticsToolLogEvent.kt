/*
 * Sends one analytics event, with the prefix added to its name, to Google, then Facebook,
 * AppsFlyer and Amplitude in that order. The bundle may be split by the "af_" key prefix first.
 * Amplitude is used only after its isBuilt signal completes, and it is given the stored device key
 * and user id each time.
 */
package kz.dalbera.utils.tools

import android.os.Bundle
import kz.dalbera.core.extention.toBundle
import kz.dalbera.core.extention.toMap
import kz.dalbera.core.logUnlimited

internal suspend fun logEventSuspend(
    event: String,
    tool: StatisticsTool,
    isSeparateLogEvents: Boolean,
    bundle: Bundle,
    prefix: String
) {
    logUnlimited("===StatisticsTool->logEvent->event = $event device key ${tool.preferences.getDeviceKeyValue()}")
    // When events are separated, "af_" parameters go only to AppsFlyer and the rest to the other loggers
    val bundleToLog = if (isSeparateLogEvents) bundle.toMap()
        .filterKeys { !it.lowercase().startsWith("af_") }.toBundle()
    else bundle

    // With separation on, a bundle {af_revenue, item} sends {item} to Google, Facebook and
    // Amplitude and {af_revenue} to AppsFlyer; with it off, every destination gets both keys.
    val eventData = if (isSeparateLogEvents) bundle.toMap()
        .filterKeys { it.lowercase().startsWith("af_") }
    else bundle.toMap()
    logUnlimited("---===StatisticsTool->logEvent->$prefix$event data=$bundle")

    run {
        try {
            val userId = tool.preferences.getUserId()

            if (null != userId) {
                tool.googleLogger.setUserId(userId)
            }
            tool.googleLogger.logEvent(prefix + event, bundleToLog)
            // Screen views reach Google alone; the return leaves run, so no other logger sees
            // them.
            if (event == "screen_view") return@run
            tool.facebookLogger.logEvent(prefix + event, bundleToLog)
            tool.appsFlyer.logEvent(
                tool.context,
                prefix + event,
                eventData,
                AppsFlyerLogListener()
            )

            // This suspends until Amplitude is built. A failure above lands in the outer catch and
            // skips Amplitude.
            tool.amplitude.isBuilt.await()

            // This has its own catch, so an Amplitude error is printed without touching the calls
            // already made above.
            try {
                tool.amplitude.setDeviceId(tool.preferences.getDeviceKeyValue())
                if (null != userId) {
                    tool.amplitude.setUserId(userId)
                }
                tool.amplitude.track(
                    eventType = prefix + event,
                    eventProperties = bundleToLog.toMap()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

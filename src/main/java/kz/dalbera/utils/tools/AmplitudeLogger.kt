/*
 * Adapts the Amplitude SDK's logging interface to the app's logUnlimited output and tags each
 * message with its level.
 */
package kz.dalbera.utils.tools

import com.amplitude.common.Logger
import kz.dalbera.core.logUnlimited

class AmplitudeLogger : Logger {

    /**
     * The methods below never read this mode, so messages are written even while it stays OFF.
     */
    override var logMode: Logger.LogMode = Logger.LogMode.OFF

    override fun debug(message: String) {
        logUnlimited("---===StatisticsTool->Amplitude->debug->$message")
    }

    override fun error(message: String) {
        logUnlimited("---===StatisticsTool->Amplitude->error->$message")
    }

    override fun info(message: String) {
        logUnlimited("---===StatisticsTool->Amplitude->info->$message")
    }

    override fun warn(message: String) {
        logUnlimited("---===StatisticsTool->Amplitude->warn->$message")
    }
}

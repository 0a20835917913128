/*
 * Gives Amplitude a new AmplitudeLogger on each request, so SDK messages reach the app log.
 */
package kz.dalbera.utils.tools

import com.amplitude.common.Logger
import com.amplitude.core.Amplitude
import com.amplitude.core.LoggerProvider

class AmplitudeLoggerProvider : LoggerProvider {
    override fun getLogger(amplitude: Amplitude): Logger = AmplitudeLogger()
}

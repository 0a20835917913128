// Stand-in for com.amplitude.core.LoggerProvider (Amplitude Kotlin SDK): gives an Amplitude
// instance its logger.
package com.amplitude.core

import com.amplitude.common.Logger

interface LoggerProvider {

    fun getLogger(amplitude: Amplitude): Logger
}

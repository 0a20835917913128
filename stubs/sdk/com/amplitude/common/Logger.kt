// Stand-in for com.amplitude.common.Logger (Amplitude Kotlin SDK): where the SDK writes its own
// log lines.
package com.amplitude.common

interface Logger {

    enum class LogMode {
        DEBUG, INFO, WARN, ERROR, OFF
    }

    var logMode: LogMode

    fun debug(message: String)

    fun error(message: String)

    fun info(message: String)

    fun warn(message: String)
}

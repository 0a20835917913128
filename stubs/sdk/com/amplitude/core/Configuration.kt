// Stand-in for com.amplitude.core.Configuration (Amplitude Kotlin SDK): the settings an
// Amplitude instance is built with.
package com.amplitude.core

open class Configuration(
    val apiKey: String,
    val loggerProvider: LoggerProvider
)

// Stand-in for com.amplitude.android.Configuration (Amplitude Android Kotlin SDK): the core
// settings plus the app's context.
package com.amplitude.android

import android.content.Context
import com.amplitude.core.LoggerProvider

class Configuration(
    apiKey: String,
    val context: Context,
    loggerProvider: LoggerProvider
) : com.amplitude.core.Configuration(apiKey, loggerProvider)

// Stand-in for com.amplitude.android.Amplitude (Amplitude Android Kotlin SDK): the core
// stand-in built from the Android configuration.
package com.amplitude.android

class Amplitude(configuration: Configuration) : com.amplitude.core.Amplitude(configuration)

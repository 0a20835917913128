// Stand-in for com.amplitude.core.Amplitude (Amplitude Kotlin SDK). Amplitude's servers can't be
// reached here: the instance is built at once, and tracked events (with the device and user ids
// current at the time) are kept in memory (trackedEvents: stand-in only) and written to the
// configured logger.
package com.amplitude.core

import com.amplitude.common.Logger
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

open class Amplitude(val configuration: Configuration) {

    /** One tracked event. */
    data class TrackedEvent(
        val eventType: String,
        val eventProperties: Map<String, Any?>?,
        val deviceId: String?,
        val userId: String?
    )

    val logger: Logger = configuration.loggerProvider.getLogger(this)

    val isBuilt: Deferred<Boolean> = CompletableDeferred(true)

    private val events: MutableList<TrackedEvent> = Collections.synchronizedList(mutableListOf())

    @Volatile
    private var deviceId: String? = null

    @Volatile
    private var userId: String? = null

    fun setDeviceId(deviceId: String): Amplitude {
        this.deviceId = deviceId
        return this
    }

    fun setUserId(userId: String?): Amplitude {
        this.userId = userId
        return this
    }

    fun track(eventType: String, eventProperties: Map<String, Any?>? = null): Amplitude {
        events.add(TrackedEvent(eventType, eventProperties?.toMap(), deviceId, userId))
        logger.debug("track $eventType $eventProperties")
        return this
    }

    /** Stand-in only: the events tracked so far, oldest first. */
    val trackedEvents: List<TrackedEvent>
        get() = synchronized(events) { events.toList() }
}

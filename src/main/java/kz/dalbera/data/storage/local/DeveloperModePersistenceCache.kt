/*
 * Keeps developer-mode data: an in-memory log of tour search parameters keyed by write time in
 * milliseconds, turned into date-labelled strings on each read of the logs, plus REST and socket
 * hosts kept in app preferences, where a null host is saved as an empty string.
 */
package kz.dalbera.data.storage.local

import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.toStringDate

class DeveloperModePersistenceCache(
    private val htKzAppPreferences: HtKzAppPreferences,
    private val dateTool: DateTool
) {

    private val tourSearchInfo: MutableMap<Long, Map<String, Any?>> = mutableMapOf()

    private fun Map<String, Any?>.convertMapToPresentationString(): String {
        return this.toString()
    }

    fun writeSearchInfo(searchParams: Map<String, Any?>) {
        // Two writes in the same millisecond share a key, so the later one replaces the earlier.
        tourSearchInfo[System.currentTimeMillis()] = searchParams
    }

    fun clearTourSearchLogs() {
        tourSearchInfo.clear()
    }

    val tourSearchLogs: Map<String, String>
        get() = tourSearchInfo.map {
            it.key.toStringDate(dateTool, DateTool.DatePattern.DD_DD_HH_MM_SEC_MS_DOT) to it.value.convertMapToPresentationString()
        }
        .toMap()

    val restHost: String
        get() = htKzAppPreferences.getRestCommonHost()

    val wampHost: String
        get() = htKzAppPreferences.getSocketHost()

    fun writeRestHost(restHost: String?) {
        htKzAppPreferences.setRestCommonHost(restHost ?: "")
    }

    fun writeWampHost(wampHost: String?) {
        htKzAppPreferences.setSocketHost(wampHost ?: "")
    }
}

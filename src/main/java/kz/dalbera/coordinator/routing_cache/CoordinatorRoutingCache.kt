/*
 * Holds routing data and awaited results in two concurrent maps under one random UUID key.
 * storeDataAndGetKey stores whichever values are non-null and returns the key for the caller to
 * pass along, and receivers take each value out once.
 */
package kz.dalbera.coordinator.routing_cache

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kz.dalbera.core.getRandomUUID

/* Centralized cache for storing data and linking it with a route ID key */

class CoordinatorRoutingCache {

    private val storedData = ConcurrentHashMap<String, IRoutingData>()
    private val storedResultFlowsData = ConcurrentHashMap<String, CompletableDeferred<IRoutingDataResult>>()


    fun storeDataAndGetKey(
        data: IRoutingData?, result: CompletableDeferred<IRoutingDataResult>?
    ): String {

        val uuid = getRandomUUID()

        data?.run {
            storedData[uuid] = this
        }

        result?.run {
            storedResultFlowsData[uuid] = this
        }

        return uuid
    }


    /**
     * A null or unknown key yields null, and a second read of the same key yields null because the
     * entry has been removed.
     */
    fun getAndRemoveStoredData(key: String?): IRoutingData? = key?.let {
        val data = storedData[key]
        storedData.remove(key)
        return data
    }


    fun getAndRemoveStoredResultFlowData(key: String?): CompletableDeferred<IRoutingDataResult>? =
        key?.let {
            val dataFlow = storedResultFlowsData[key]
            storedResultFlowsData.remove(key)
            return dataFlow
        }

}

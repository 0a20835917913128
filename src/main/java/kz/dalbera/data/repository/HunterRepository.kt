/*
 * Keeps a local table of tracked tours (trackId, old hash, current hash) in step with the server's
 * tracking list. The fetch methods hand an API call and the DAO's current rows to
 * localNetworkRequest, whose callback rebuilds the table from the response while keeping each
 * tour's stored old hash. Add and remove go through networkRequest and change the table only when
 * the server reports success. getHuntersUpdate lets callers watch one row by hash.
 */
package kz.dalbera.data.repository

import androidx.lifecycle.LiveData
import kz.dalbera.core.base_repository.NetworkRepository
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.data.network.HtKzCommonApi
import kz.dalbera.data.network.model.all_data.SuccessOrErrorResponse
import kz.dalbera.data.network.model.hunter.SuccessOrErrorHunterResponse
import kz.dalbera.data.network.model.hunter.TourIdForHunterRequest
import kz.dalbera.data.network.model.hunter.TrackHunterIdRequest
import kz.dalbera.data.network.model.hunter.TrackingTourResponse
import kz.dalbera.data.storage.database.ToursSearchDatabase
import kz.dalbera.data.storage.database.dao.hunter.HunterTourDao
import kz.dalbera.data.storage.database.entity.hunter.HunterTourEntity
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.utils.additional.NetworkHandler

class HunterRepository(
    networkHandler: NetworkHandler,
    tourSearchDatabase: ToursSearchDatabase,
    private val htKzApi: HtKzCommonApi,
    private val preferences: HtKzAppPreferences
) : NetworkRepository(networkHandler) {

    private val hunterTourDao: HunterTourDao = tourSearchDatabase.getHunterTourDao()

    fun getHuntersUpdate(hash: String): LiveData<HunterTourEntity> = hunterTourDao.observerHunterTourByHash(hash)

    /**
     * Each response tour becomes an entity whose old hash is the stored one for the same trackId,
     * else the new hash, else an empty string. Example: stored trackId 5 with old "a" and response
     * 5 with hash "b" give (5, "a", "b"); a new trackingId 7 with hash "c" gives (7, "c", "c").
     */
    fun getHunterTours(): Either<Failure, List<TrackingTourResponse>> =
        localNetworkRequest(
            htKzApi.getHunterTours()::execute,
            hunterTourDao::getHunterTours
        ) { huntersResponse, oldHunters ->
            // Keep the stored old hash for tours that are already tracked locally
            val update =
                huntersResponse!!.map { response -> HunterTourEntity(response.trackingId, oldHunters.find { it.trackId == response.trackingId }?.oldTourHash
                    ?: response.tourHash ?: "", response.tourHash ?: "") }
            // Clearing before the insert drops tours the server no longer returns.
            hunterTourDao.clearTable()
            hunterTourDao.addHunterTourList(update)
            huntersResponse
        }

    fun getTrackingTourFromStorage(withNetwork: Boolean = false): List<HunterTourEntity> {
        // Without a stored JWT token nothing is read, and an empty list comes back.
        if (preferences.getJwtToken().isNotEmpty()) {
            if (withNetwork) {
                val result = localNetworkRequest(
                    htKzApi.getHunterTours()::execute,
                    hunterTourDao::getHunterTours
                ) { huntersResponse, oldHunters ->
                    val update =
                        huntersResponse!!.map { response -> HunterTourEntity(response.trackingId, oldHunters.find { it.trackId == response.trackingId }?.oldTourHash
                            ?: response.tourHash ?: "", response.tourHash ?: "") }
                    hunterTourDao.clearTable()
                    hunterTourDao.addHunterTourList(update)
                    update
                }
                // On success the rebuilt entities are returned; on any failure the rows already
                // stored are returned instead.
                return if (result is Either.Right) result.b else hunterTourDao.getHunterTours()
            }
            return hunterTourDao.getHunterTours()
        }
        return emptyList()
    }

    fun removeFromHunter(id: Int): Either<Failure, SuccessOrErrorResponse> {
        val result = networkRequest(htKzApi.removeFromHunter(TrackHunterIdRequest(id.toString()))::execute) {
            if (it.success) {
                hunterTourDao.removeTrackId(id)
            }
        }
        // The request can succeed while the body says success is false, so that case is turned
        // into a server error.
        return if (result is Either.Right && !result.b.success) Either.Left(Failure.ServerError) else result
    }

    fun addToHunter(id: String, oldTourHash: String): Either<Failure, SuccessOrErrorHunterResponse> {
        var response = networkRequest(htKzApi.addToHunter(TourIdForHunterRequest(id))::execute) {
            if (it.success && it.tourHash != null) {
                // The caller supplies the old hash; the server's id and new hash fill in the rest
                // of the row.
                hunterTourDao.addHunterTour(HunterTourEntity(it.id, oldTourHash, it.tourHash))
            }
        }
        if (response is Either.Right) {
            val body = response.b
            // A body without success or without a hash yields ServerError, which is also the case
            // in which no row was saved.
            if (!body.success || body.tourHash == null) {
                response = Either.Left(Failure.ServerError)
            }
        }
        return response
    }

    fun clearHunterForLogout() {
        hunterTourDao.clearTable()
    }
}

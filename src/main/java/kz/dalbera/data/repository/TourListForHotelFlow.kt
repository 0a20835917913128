/*
 * Turns each stored list of tour relations into tour models through the repository, using the
 * filter fixed at construction.
 */
package kz.dalbera.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.dalbera.data.storage.database.entity.tours.TourRelation
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.tour.TourModel

/**
 *  Maps every emitted list through prepareTourItemList, leaving its third argument at the default
 */
class TourListForHotelFlow(
    private val flow: Flow<List<TourRelation>>,
    private val repository: SearchProcessRepository,
    private val filterModel: FilterResultModel,
) : Flow<List<TourModel>> {

    /**
     * Emission happens inside the upstream collect, so a slow repository call holds back the next
     * upstream list.
     */
    override suspend fun collect(collector: FlowCollector<List<TourModel>>) = flow.collect { dataListObjects ->
        collector.emit(repository.prepareTourItemList(dataListObjects, filterModel))
    }
}

/*
 * Exposes stored tour relations as tour models: each list the upstream flow emits goes through the
 * repository with the fixed filter, and the result goes downstream.
 */
package kz.dalbera.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.dalbera.data.storage.database.entity.tours.TourRelation
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.tour.TourModel

class HotelListObserverFlow(
    private val flow: Flow<List<TourRelation>>,
    private val repository: SearchProcessRepository,
    private val filterModel: FilterResultModel,
) : Flow<List<TourModel>> {

    /**
     * This is a cold flow, so each new collector starts its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<List<TourModel>>) = flow.collect { dataListObjects ->
        collector.emit(repository.prepareHotelItemList(dataListObjects, filterModel))
    }
}

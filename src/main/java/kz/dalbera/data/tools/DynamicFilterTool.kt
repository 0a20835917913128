/*
 * Filters tour and hotel entities against a filter result: each nested object implements validate,
 * and callers test one item with isItemValid or keep the passing items of a list with
 * checkItemList. The tour filters check airline codes, with the single-tour filter also checking
 * meal ids, and the hotel filter checks general and child services. A null filter, or a null or
 * empty set inside it, sets no limit.
 */
package kz.dalbera.data.tools

import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity
import kz.dalbera.data.storage.database.entity.tours.TourDataEntity
import kz.dalbera.presentation.model.filter.FilterResultModel

/**
 * This class helps to filter data by filter params.
 * @param FilterData data model contains filter params
 * @param ModelData entity or any other model contains data to filter
 */
sealed class DynamicFilterTool<FilterData, ModelData> {

    /**
     * This function used to check if filter params (from filterData) contains conflict with item params (*ModelData*)
     * @param filterData data model contains filter params
     * @param item entity or any other model contains data to filter
     */
    protected abstract fun validate(filterData: FilterData, item: ModelData): Boolean

    fun isItemValid(filterData: FilterData, item: ModelData): Boolean {
        return validate(filterData, item)
    }

    /**
     * Keeps list order; an empty list gives an empty list.
     */
    fun checkItemList(filterData: FilterData, list: List<ModelData>): List<ModelData> {
        return list.filter {
            validate(filterData, it)
        }
    }

    /**
     * The airline rule here is any-match: a tour passes if at least one filtered code is among its
     * airlines, so filter {A, B} and tour airlines [B, C] pass.
     */
    object TourEntityFilterSingle: DynamicFilterTool<FilterResultModel?, TourDataEntity>() {

        override fun validate(filterData: FilterResultModel?, item: TourDataEntity): Boolean {
            filterData?.let {
                if (!item.checkAirlines(it.airlineCodeSet)) return false
                // Meals are checked only after airlines pass; the tour's single meal id must be in
                // the set.
                if (!item.checkMeals(it.mealsIdSet)) return false
            }
            return true
        }

        private fun TourDataEntity.checkAirlines(
            airlinesSet: Set<String>?
        ): Boolean {
            var result = false
            if (!airlinesSet.isNullOrEmpty()) {
                this.airlines.apply {
                    if (this.isNotEmpty()) {
                        val airlines = this@checkAirlines.airlines
                        if (airlinesSet.isNotEmpty()) {
                            airlinesSet.forEach {
                                if (airlines.contains(it)) {
                                    result = true
                                    // Leaves only the apply block, so the loop stops at the first
                                    // match with result already true; a tour with no airlines
                                    // keeps false.
                                    return@apply
                                }
                            }
                        }
                    }
                }
            } else {
                result = true
            }
            return result
        }

        private fun TourDataEntity.checkMeals(
            mealsSet: Set<String>?
        ): Boolean {
            if (!mealsSet.isNullOrEmpty()) {
                return mealsSet.contains(this.mealId)
            }
            return true
        }
    }

    /**
     * With filter {A, B}, tour airlines [B, C] fail and [A, B, C] pass; this filter does not check
     * meals.
     */
    object TourEntityFilterGroup: DynamicFilterTool<FilterResultModel?, TourDataEntity>() {

        override fun validate(filterData: FilterResultModel?, item: TourDataEntity): Boolean {
            filterData?.let {
                if (!item.checkAirlines(it.airlineCodeSet)) return false
            }
            return true
        }

        // Every airline from the filter has to be present in the tour
        private fun TourDataEntity.checkAirlines(
            airlinesSet: Set<String>?
        ): Boolean {
            if (!airlinesSet.isNullOrEmpty()) {
                this.airlines.apply {
                    if (this.isNotEmpty()) {
                        airlinesSet.forEach {
                            if (!this@checkAirlines.airlines.contains(it)) {
                                // Non-local return from the inline forEach, which leaves
                                // checkAirlines at the first missing code.
                                return false
                            }
                        }
                        return true
                    }
                }
                // Reached only when the filter has codes but the tour has no airlines.
                return false
            }
            return true
        }
    }

    object HotelEntityFilter: DynamicFilterTool<FilterResultModel?, HotelDataEntity>() {

        /**
         * Both service checks require every requested service; general services are checked before
         * child services.
         */
        override fun validate(filterData: FilterResultModel?, item: HotelDataEntity): Boolean {
            filterData?.let {
                if (!item.checkDefaultServices(it.servicesSet)) return false
                if (!item.checkChildrenServices(it.childrenServicesSet)) return false
            }
            return true
        }

        private fun HotelDataEntity.checkChildrenServices(
            services: Set<String>?
        ): Boolean {
            if (!services.isNullOrEmpty()) {
                if (this.childServices.isNotEmpty()) {
                    services.forEach {
                        // A hotel lacking any requested child service fails, so a request for
                        // {crib, nurse} fails against [crib].
                        if (!this.childServices.contains(it)) return false
                    }
                } else return false
            }
            return true
        }

        private fun HotelDataEntity.checkDefaultServices(
            services: Set<String>?
        ): Boolean {
            if (!services.isNullOrEmpty()) {
                // A hotel with no services fails whenever any service was requested.
                if (this.services.isNotEmpty()) {
                    services.forEach {
                        if (!this.services.contains(it)) return false
                    }
                } else return false
            }
            return true
        }
    }
}

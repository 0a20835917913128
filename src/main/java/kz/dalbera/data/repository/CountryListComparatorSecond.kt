/*
 * Orders country selection entries ascending by the position of their country model, with the same
 * ordering as the first comparator.
 */
package kz.dalbera.data.repository

import kz.dalbera.presentation.model.destination.country.CountrySelectionModel

class CountryListComparatorSecond : Comparator<CountrySelectionModel> {
    override fun compare(o1: CountrySelectionModel, o2: CountrySelectionModel): Int {
        return compareValues(o1.countryModel.position, o2.countryModel.position)
    }
}

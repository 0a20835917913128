/*
 * Orders country selection entries ascending by the id of their country model, for sorting lists
 * of choices.
 */
package kz.dalbera.data.repository

import kz.dalbera.presentation.model.destination.country.CountrySelectionModel

class CountryIdComparator : Comparator<CountrySelectionModel> {
    override fun compare(o1: CountrySelectionModel, o2: CountrySelectionModel): Int {
        return compareValues(o1.countryModel.id, o2.countryModel.id)
    }
}

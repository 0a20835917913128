/*
 * Orders destinations ascending by the position of their country model, for sorting the
 * destination list.
 */
package kz.dalbera.data.repository

import kz.dalbera.presentation.model.destination.DestinationModel

class DestinationCountryPositionComparator : Comparator<DestinationModel> {
    override fun compare(o1: DestinationModel, o2: DestinationModel): Int {
        return compareValues(o1.countryModel.position, o2.countryModel.position)
    }
}

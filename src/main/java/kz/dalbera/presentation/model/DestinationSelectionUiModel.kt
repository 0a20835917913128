/*
 * Holds the country selections and alternative directions for destination selection, each set
 * separately as it arrives.
 */
package kz.dalbera.presentation.model

import kz.dalbera.presentation.model.destination.AlternativeDirectionsModel
import kz.dalbera.presentation.model.destination.country.CountrySelectionModel

data class DestinationSelectionUiModel(
    var countrySelections: List<CountrySelectionModel>? = null,
    var alternativeDirections: List<AlternativeDirectionsModel>? = null,
) {
    /**
     * True once both lists are set; empty lists count as filled.
     */
    fun isDataFilled() = countrySelections != null && alternativeDirections != null
}

/*
 * Immutable country fields from the network sit beside mutable selection state (region, visa type,
 * direction, night range), which reuses presentation-layer model types.
 */
package kz.dalbera.data.network.model.disrections

import kz.dalbera.presentation.model.RangeModel
import kz.dalbera.presentation.model.VisaTypeModel
import kz.dalbera.presentation.model.regions.RegionModel

/**
 * directionId is -1 until assigned; equals and copy also compare and copy the mutable selection
 * fields.
 */
data class CountryRemoteModel(
    val id: Int,
    val toPretext: String?,
    val nameAccusative: String?,
    val name: String,
    val alias: String? = "",
    val position: Int?,
    val countryCode: String? = "",
    var selectedRegionModel: RegionModel? = null,
    var visaType: VisaTypeModel? = null,
    var directionId: Int = -1,
    var nightRange: RangeModel? = null,
    val isNeedVaccine: Boolean? = false,
    val entryRulesViewUrl: String? = ""
)

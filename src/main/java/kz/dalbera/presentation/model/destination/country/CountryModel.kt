/*
 * Maps country data between the database entity, the network model, the search suggestion and this
 * parcelable presentation model. The entity direction turns null strings into empty ones. The
 * reverse direction reattaches regions, and a visa type chosen from a caller-supplied list.
 * Neither direction stores regionList, visaType or directionId in the entity, so these must be
 * supplied again after each round trip.
 */
package kz.dalbera.presentation.model.destination.country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.disrections.CountryRemoteModel
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchCountry
import kz.dalbera.data.storage.database.entity.directions.CountryEntity
import kz.dalbera.data.storage.database.entity.directions.RegionsEntity
import kz.dalbera.presentation.model.VisaTypeModel
import kz.dalbera.presentation.model.regions.RegionModel

@Parcelize
data class CountryModel(
    val id: Int,
    val toPretext: String? = "",
    val nameAccusative: String?,
    val name: String?,
    val alias: String? = "",
    val position: Int? = -1,
    val countryCode: String? = "",
    var regionList: List<RegionModel>? = null,
    var visaType: VisaTypeModel? = null,
    var directionId: Int? = -1,
    val isNeedVaccine: Boolean? = false,
    val entryRulesViewUrl: String? = ""
) : Parcelable, Convertable<CountryEntity> {
    /**
     * Unlike convertToEntity, this omits isNeedVaccine and turns a null entryRulesViewUrl into an
     * empty string.
     */
    override fun convert(): CountryEntity {
        return CountryEntity(
            id = id,
            toPretext = toPretext,
            countryCode = countryCode ?: "",
            alias = alias ?: "",
            name = name ?: "",
            nameAccusative = nameAccusative,
            position = position,
            entryRulesViewUrl = entryRulesViewUrl ?: ""
        )
    }

    companion object {
        /**
         * Passes isNeedVaccine and entryRulesViewUrl as they are, so either may reach the entity
         * as null.
         */
        fun convertToEntity(entity: CountryModel) = CountryEntity(
            id = entity.id,
            toPretext = entity.toPretext,
            countryCode = entity.countryCode ?: "",
            alias = entity.alias ?: "",
            name = entity.name ?: "",
            nameAccusative = entity.nameAccusative,
            position = entity.position,
            isNeedVaccine = entity.isNeedVaccine,
            entryRulesViewUrl = entity.entryRulesViewUrl
        )

        /**
         * Delegates with no selected regions, so the resulting regionList is null.
         */
        fun convertFromEntity(entity: CountryEntity, visas: List<VisaTypeModel>? = null): CountryModel {
            return convertFromEntity(entity = entity, selectedRegions = null, visas = visas)
        }

        /**
         * The entity keeps only a visa type id; the full VisaTypeModel is looked up in visas.
         */
        fun convertFromEntity(
            entity: CountryEntity,
            selectedRegions: List<RegionsEntity>? = null,
            visas: List<VisaTypeModel>? = null
        ): CountryModel {
            return CountryModel(
                id = entity.id,
                toPretext = entity.toPretext,
                name = entity.name,
                alias = entity.alias,
                position = entity.position,
                countryCode = entity.countryCode,
                nameAccusative = entity.nameAccusative,
                regionList = selectedRegions?.map { RegionModel.convertFromEntity(it) },
                isNeedVaccine = entity.isNeedVaccine,
                entryRulesViewUrl = entity.entryRulesViewUrl,
                visaType = visas?.firstOrNull { it.id == entity.visaType }
            )
        }

        /**
         * Leaves regionList and visaType null and directionId at -1, so callers must set them
         * afterwards.
         */
        fun convertFromRemote(remote: CountryRemoteModel) = CountryModel(
            id = remote.id,
            toPretext = remote.toPretext,
            countryCode = remote.countryCode,
            alias = remote.alias,
            name = remote.name,
            nameAccusative = remote.nameAccusative,
            position = remote.position,
            isNeedVaccine = remote.isNeedVaccine,
            entryRulesViewUrl = remote.entryRulesViewUrl
        )

        /**
         * The suggestion's name fills both name and nameAccusative; toPretext, alias, position and
         * directionId keep their defaults.
         */
        fun fromSuggestion(suggestionHotel: IntelligentSearchCountry) = CountryModel(
            id = suggestionHotel.id.toInt(),
            countryCode = suggestionHotel.code,
            name = suggestionHotel.name,
            nameAccusative = suggestionHotel.name
        )
    }
}

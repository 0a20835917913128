/*
 * Holds one destination: direction id, departure city, country, earliest start date, night range,
 * hotels and available night counts. The convertFromRelation overloads all delegate to the
 * three-argument version, which builds it from a database relation. It travels between components
 * through a hand-written Parcelable. writeToParcel and createFromParcel must handle fields in the
 * same order, with a 0/1 marker before each nullable nested object and a size before each list.
 */
package kz.dalbera.presentation.model.destination

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.data.storage.database.entity.all.VisaTypeEntity
import kz.dalbera.data.storage.database.entity.directions.DestinationRelation
import kz.dalbera.data.storage.database.entity.directions.RegionsEntity
import kz.dalbera.presentation.model.RangeModel
import kz.dalbera.presentation.model.VisaTypeModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.hotel.HotelModel
import kotlinx.parcelize.parcelableCreator

/**
 * directionId uses -1 to mean no direction, and convertFromRelation falls back to -1 when the
 * relation has no direction entity.
 */
data class DestinationModel(
    var directionId: Int = -1,
    var departCityModel: DepartCityModel?,
    val countryModel: CountryModel,
    var minStartDate: String? = null,
    var nightRange: RangeModel? = null,
    var hotelsModel: List<HotelModel>? = null,
    var availableNights: List<Int> = emptyList()
) : Parcelable {

    /**
     * Any change to the write order needs the same change in createFromParcel, or every later
     * field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(directionId)
        // A mutable property cannot be smart-cast, so it is copied to a local before the null
        // check.
        val departCityModel = departCityModel
        if (departCityModel == null) {
            // A 0 here tells the reader to skip DepartCityModel entirely; 1 means its fields
            // follow.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            departCityModel.writeToParcel(dest, flags)
        }
        // countryModel is non-null, so it is written with no marker.
        countryModel.writeToParcel(dest, flags)
        // writeString accepts null, so this nullable field needs no marker.
        dest.writeString(minStartDate)
        val nightRange = nightRange
        if (nightRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nightRange.writeToParcel(dest, flags)
        }
        val hotelsModel = hotelsModel
        if (hotelsModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes first so the reader knows how many hotels to read; two hotels write
            // 1, 2, then each hotel's fields.
            dest.writeInt(hotelsModel.size)
            hotelsModel.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // availableNights is never null, so only its size and values are written; [7, 10] writes
        // 2, 7, 10.
        dest.writeInt(availableNights.size)
        availableNights.forEach {
            dest.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DestinationModel> = object : Parcelable.Creator<DestinationModel> {
            override fun createFromParcel(parcel: Parcel): DestinationModel {
                // Kotlin evaluates named arguments in the order written, so these reads run in the
                // same order as writeToParcel's writes.
                return DestinationModel(
                    directionId = parcel.readInt(),
                    departCityModel = if (parcel.readInt() == 0) null else DepartCityModel.CREATOR.createFromParcel(parcel),
                    countryModel = parcelableCreator<CountryModel>().createFromParcel(parcel),
                    minStartDate = parcel.readString(),
                    nightRange = if (parcel.readInt() == 0) null else parcelableCreator<RangeModel>().createFromParcel(parcel),
                    hotelsModel = if (parcel.readInt() != 0) {
                        // Reads the count written before the hotels, then exactly that many
                        // hotels.
                        val size = parcel.readInt()
                        val hotelsModel = ArrayList<HotelModel>(size)
                        for (i in 0 until size) {
                            hotelsModel.add(HotelModel.CREATOR.createFromParcel(parcel))
                        }
                        hotelsModel
                    } else null,
                    availableNights = parcel.readInt().let { size ->
                        ArrayList<Int>(size).also { list ->
                            repeat(size) {
                                list.add(parcel.readInt())
                            }
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<DestinationModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The shorter overloads pass null for the regions or the visa type they do not take.
         */
        fun convertFromRelation(
            entity: DestinationRelation,
        ): DestinationModel {
            return convertFromRelation(entity, null, null)
        }

        fun convertFromRelation(
            entity: DestinationRelation,
            regionEntityList: List<RegionsEntity>?,
        ): DestinationModel {
            return convertFromRelation(entity, regionEntityList, null)
        }

        fun convertFromRelation(
            entity: DestinationRelation,
            visaTypeEntity: VisaTypeEntity?,
        ): DestinationModel {
            return convertFromRelation(entity, null, visaTypeEntity)
        }

        fun convertFromRelation(
            entity: DestinationRelation,
            regionEntityList: List<RegionsEntity>?,
            visaTypeEntity: VisaTypeEntity?,
        ): DestinationModel {
            val directionEntity = entity.directionEntity
            var visaType: VisaTypeModel? = null
            // Without a visa entity, the country's visaType is set to null.
            if (visaTypeEntity != null) {
                visaType = VisaTypeModel.convertFromEntity(visaTypeEntity)
            }
            // Falls back to 6..13 nights unless the direction lists a positive first night count
            var rangeModel = RangeModel(13, 6)
            // The first night count becomes the lower bound and the last becomes the upper bound:
            // nights [5, 7, 10] give RangeModel(10, 5), in the same argument order as the default
            // (13, 6). The code uses the last element, not the largest, so it relies on the list
            // order. A list such as [0, 7] keeps the default because its first value is not
            // positive.
            if (!directionEntity?.nights.isNullOrEmpty()) {
                if ((directionEntity?.nights?.firstOrNull() ?: -1) > 0) {
                    rangeModel =
                        RangeModel(
                            ((
                                directionEntity?.nights?.last()
                            ) ?: 13),
                            ((
                                directionEntity?.nights?.firstOrNull()
                            ) ?: 6)
                        )
                }
            }
            // directionId on the country is null when the relation has no direction entity.
            val countryModel = CountryModel.convertFromEntity(
                entity.countryEntity,
                regionEntityList
            ).apply {
                directionId = directionEntity?.id
                this.visaType = visaType
            }
            var departCityModel: DepartCityModel? = null
            // The depart city is filled in only when both the depart relation and its depart
            // entity exist; otherwise it stays null.
            entity.departRelation?.let {
                val departEntity = entity.departRelation?.departEntity
                departCityModel = departEntity?.let {
                    // This overwrites countryCode on the entity object itself, so the converted
                    // city carries the depart country's code.
                    it.countryCode = entity.departRelation!!.departCountryEntity.countryCode
                    DepartCityModel.convertFromEntity(departEntity)
                }
            }
            // hotelsModel is not set here and stays null; availableNights takes the direction's
            // raw list, or an empty list without a direction.
            return DestinationModel(
                directionId = directionEntity?.id ?: -1,
                countryModel = countryModel,
                minStartDate = directionEntity?.minStartDate,
                nightRange = rangeModel,
                departCityModel = departCityModel,
                availableNights = directionEntity?.nights ?: emptyList()
            )
        }
    }

}

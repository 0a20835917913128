/*
 * Holds the search filter state for one category and moves it between Android components through
 * hand-written Parcelable code. writeToParcel flattens every field in a fixed order, writing each
 * list either after its size or as a string list. The nested Creator reads the fields back in that
 * same order, so the two must change together. wrap turns the selected values into a flat list of
 * FilterWrapper items. convertFromEntity builds a model from a stored entity using only its
 * category.
 */
package kz.dalbera.presentation.model.filter

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.data.storage.database.entity.filter.FilterDataEntity
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.flight.AirlinesModel
import kz.dalbera.presentation.model.regions.RegionModel
import kotlinx.parcelize.parcelableCreator

/**
 * The list fields are var, so they can be reassigned after construction. The defaults give an
 * empty filter for a category, which is what convertFromEntity returns.
 */
data class FilterModel(
    val category: Int,
    var starList: List<FilterStarModel> = emptyList(),
    var priceRange: FilterPriceModel = FilterPriceModel(),
    var hotelClassList: List<FilterHotelClassModel> = emptyList(),
    var mealData: List<MealModel> = emptyList(),
    var regionList: List<RegionModel> = emptyList(),
    var tempRegionList: List<RegionModel> = emptyList(),
    var nightsList: List<FilterNightModel> = emptyList(),
    var airlinesList: List<AirlinesModel> = emptyList(),
    var seaDistanceList: List<Int> = emptyList(),
    var beachTypesList: List<String> = emptyList(),
    var services: List<String> = emptyList(),
    var childrenServices: List<String> = emptyList(),
    var ratingsList: List<Int> = emptyList()
) : Parcelable {
    /**
     * Rating, sea-distance and beach selections each become a single wrapper holding the whole
     * list, added only when the list is non-empty. Every other list gives one wrapper per element.
     * For example, ratings [4, 5] plus services ["a", "b"] with nothing else yields three
     * wrappers: one rating group, then two service items. priceRange and tempRegionList produce no
     * wrappers, and the add order sets the output order.
     */
    fun wrap(): List<FilterWrapper> {
        val list = mutableListOf<FilterWrapper>()
        if (ratingsList.isNotEmpty()) {
            list.add(FilterWrapper(ratingList = ratingsList))
        }

        if (seaDistanceList.isNotEmpty()) {
            list.add(FilterWrapper(seaDistanceList = seaDistanceList))
        }

        if (beachTypesList.isNotEmpty()) {
            list.add(FilterWrapper(beachList = beachTypesList))
        }

        services.forEach {
            list.add(FilterWrapper(service = it))
        }

        childrenServices.forEach {
            list.add(FilterWrapper(childrenService = it))
        }

        airlinesList.forEach {
            list.add(FilterWrapper(airlinesModel = it))
        }

        starList.forEach {
            list.add(FilterWrapper(starModel = it))
        }

        hotelClassList.forEach {
            list.add(FilterWrapper(hotelClassModel = it))
        }

        mealData.forEach {
            list.add(FilterWrapper(mealModel = it))
        }

        nightsList.forEach {
            list.add(FilterWrapper(nightModel = it))
        }

        regionList.forEach {
            list.add(FilterWrapper(regionModel = it))
        }

        return list
    }

    companion object {
        /**
         * All fields other than category keep their empty defaults.
         */
        fun convertFromEntity(entity: FilterDataEntity) = with(entity) {
            FilterModel(entity.category)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FilterModel> = Creator()
    }

    class Creator : Parcelable.Creator<FilterModel> {
        override fun createFromParcel(parcel: Parcel): FilterModel {
            // Arguments follow the constructor's positional order, and each read mirrors a write
            // in writeToParcel. Reading one field out of step shifts every later value.
            return FilterModel(
                parcel.readInt(),
                mutableListOf<FilterStarModel>().apply {
                    // The count written before each list tells how many nested records to consume.
                    repeat(parcel.readInt()) {
                        this.add(parcelableCreator<FilterStarModel>().createFromParcel(parcel))
                    }
                },
                parcelableCreator<FilterPriceModel>().createFromParcel(parcel),
                mutableListOf<FilterHotelClassModel>().apply {
                    repeat(parcel.readInt()) {
                        this.add(FilterHotelClassModel.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<MealModel>().apply {
                    repeat(parcel.readInt()) {
                        this.add(parcelableCreator<MealModel>().createFromParcel(parcel))
                    }
                },
                mutableListOf<RegionModel>().apply {
                    repeat(parcel.readInt()) {
                        this.add(RegionModel.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<RegionModel>().apply {
                    // This second region list is tempRegionList, which is parceled even though
                    // wrap ignores it.
                    repeat(parcel.readInt()) {
                        this.add(RegionModel.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<FilterNightModel>().apply {
                    repeat(parcel.readInt()) {
                        this.add(parcelableCreator<FilterNightModel>().createFromParcel(parcel))
                    }
                },
                mutableListOf<AirlinesModel>().apply {
                    repeat(parcel.readInt()) {
                        this.add(AirlinesModel.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<Int>().apply {
                    repeat(parcel.readInt()) {
                        this.add(parcel.readInt())
                    }
                },
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                mutableListOf<Int>().apply {
                    // ratingsList comes last, matching the final block of writeToParcel.
                    repeat(parcel.readInt()) {
                        this.add(parcel.readInt())
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FilterModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order here defines the parcel layout that createFromParcel reads back, so a new
     * field must be added at the matching spot in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(category)

        dest.writeInt(starList.size)
        starList.forEach {
            it.writeToParcel(dest, flags)
        }

        priceRange.writeToParcel(dest, flags)

        dest.writeInt(hotelClassList.size)
        hotelClassList.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(mealData.size)
        mealData.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(regionList.size)
        regionList.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(tempRegionList.size)
        tempRegionList.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(nightsList.size)
        nightsList.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(airlinesList.size)
        airlinesList.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(seaDistanceList.size)
        seaDistanceList.forEach {
            dest.writeInt(it)
        }

        // String lists carry their own length, so no separate count is written; Creator reads them
        // back with createStringArrayList.
        dest.writeStringList(beachTypesList)
        dest.writeStringList(services)
        dest.writeStringList(childrenServices)

        dest.writeInt(ratingsList.size)
        ratingsList.forEach {
            dest.writeInt(it)
        }
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents() = 0
}

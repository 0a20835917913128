/*
 * Holds a full set of tour search parameters and passes them between Android components as a
 * Parcelable. The primary constructor takes every property. The secondary constructors fill only
 * what their caller supplies and set the rest to zero, empty strings or null. One of them builds a
 * one-hotel request, with searchType 3, from a price-calendar caching request. writeToParcel and
 * CREATOR.createFromParcel must handle the properties in the same order. Each nullable value that
 * is written by hand gets a leading 0/1 presence flag.
 */
package kz.dalbera.presentation.model.result_data

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.interactor.PriceCalendarCachingUseCase

/**
 *
 * @param id ID запроса поиска
 *
 * @param adultsAmount Количество взрослых
 *
 * @param currency Код валюты, в которой нужно получить информацию о стоимости.
 *
 * @param departCityId Id Города вылета
 *
 * @param countryId CountryID Id страны
 *
 * @param dateFrom DateFrom
 *
 * @param dateTo DateTo
 *
 * @param searchType Тип поиска для общего запроса
 */

data class TourSearchParamsModel (

        var id: String?,

        var adultsAmount: Int,
        var nightsFrom: Int,
        var nightsTo: Int,

        var currency: String,

        var departCityId: Int,
        var countryId: Int,

        var dateFrom: String,
        var dateTo: String,

        var searchType: Int,


        var starsAmount: Int?,
        var childrenAges: ArrayList<Int>?,

        var hotelsId: ArrayList<Int>?,
        var hotelsName: ArrayList<String>?,
        var meals: ArrayList<Int>?,

        var airLines: ArrayList<String>?,

        var combined: Int = 0,
        var language: String = "ru_RU",

        var isFilterSearch: Boolean = false,
        var filterParams: FilterParams? = null,
        var isSplitRoom: Boolean? = false

        ) : Parcelable {

    /**
     * Empty instance with every Int set to 0, every String set to an empty string and every list
     * set to null; the trailing properties keep their defaults ("ru_RU", combined 0, isSplitRoom
     * false).
     */
    constructor() : this(null, 0, 0, 0, "", 0, 0, "", "", 0, null, null, null, null, null, null)

    /**
     * Only nightsFrom, nightsTo and the two dates have no default, so a caller that leaves out
     * adultsAmount or childrenAges must pass the later arguments by name.
     */
    constructor(adultsAmount: Int = 0,
                childrenAges: ArrayList<Int>? = null,
                nightsFrom: Int,
                nightsTo: Int,
                dateFrom: String,
                dateTo: String) : this(null, adultsAmount, nightsFrom, nightsTo, "", 0, 0, dateFrom, dateTo, 0, null, childrenAges, null, null, null, null)

    /**
     * Same as the constructor above, but it also sets departCityId; countryId stays 0 and currency
     * stays empty.
     */
    constructor(departCityId: Int,
                adultsAmount: Int = 0,
                childrenAges: ArrayList<Int>? = null,
                nightsFrom: Int,
                nightsTo: Int,
                dateFrom: String,
                dateTo: String) : this(null, adultsAmount, nightsFrom, nightsTo, "", departCityId, 0, dateFrom, dateTo, 0, null, childrenAges, null, null, null, null)

    /**
     * The parameter order differs from the primary constructor: dates come before nights, and
     * countryId comes before departCityId. Check the mapping when adding arguments.
     */
    constructor(id: String?,
          dateFrom: String, dateTo: String, nightsFrom: Int, nightsTo: Int,
          countryId: Int, departCityId: Int, currency: String) : this(
            id, 0, nightsFrom, nightsTo, currency, departCityId, countryId, dateFrom, dateTo, 0, null, null, null, null, null, null)


    /**
     * Pre caching price calendar
     * params build
     */
    constructor(cachingSearchParams: PriceCalendarCachingUseCase.PriceCalendarRequestModel) : this(
            id = null,

            adultsAmount = cachingSearchParams.adults,
            nightsFrom = cachingSearchParams.nightsFrom,
            nightsTo = cachingSearchParams.nightsTo,

            currency = cachingSearchParams.currency,

            departCityId = cachingSearchParams.departCityID,
            countryId = cachingSearchParams.countryID,

            dateFrom = cachingSearchParams.dateFrom,
            dateTo = cachingSearchParams.dateTo,

            searchType = 3,

            starsAmount = null,
            childrenAges = if (cachingSearchParams.childAges == null) null else cachingSearchParams.childAges.toArrayList(),

            hotelsId = arrayListOf(cachingSearchParams.hotelID),

            hotelsName = arrayListOf(),
            meals = if (cachingSearchParams.mealsIDs == null) null else cachingSearchParams.mealsIDs.toArrayList(),

            airLines = null
    )


    /**
     * Compares every constructor property. The lists compare by content, so two models holding
     * equal ArrayLists are equal even when the list instances differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TourSearchParamsModel) return false

        // filterParams equality below depends on FilterParams.equals.
        if (id != other.id) return false
        if (adultsAmount != other.adultsAmount) return false
        if (nightsFrom != other.nightsFrom) return false
        if (nightsTo != other.nightsTo) return false
        if (currency != other.currency) return false
        if (departCityId != other.departCityId) return false
        if (countryId != other.countryId) return false
        if (dateFrom != other.dateFrom) return false
        if (dateTo != other.dateTo) return false
        if (searchType != other.searchType) return false
        if (starsAmount != other.starsAmount) return false
        if (childrenAges != other.childrenAges) return false
        if (hotelsId != other.hotelsId) return false
        if (hotelsName != other.hotelsName) return false
        if (meals != other.meals) return false
        if (airLines != other.airLines) return false
        if (combined != other.combined) return false
        if (language != other.language) return false
        if (isFilterSearch != other.isFilterSearch) return false
        if (filterParams != other.filterParams) return false
        if (isSplitRoom != other.isSplitRoom) return false

        return true
    }

    /**
     * Uses the same properties and order as equals, which keeps equal models hashing the same.
     * Each step is result = 31 * result + field hash, with a null field adding 0. For example, a
     * null id starts at 0, and adultsAmount 2 then gives 31 * 0 + 2 = 2.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + adultsAmount.hashCode()
        result = 31 * result + nightsFrom.hashCode()
        result = 31 * result + nightsTo.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + departCityId.hashCode()
        result = 31 * result + countryId.hashCode()
        result = 31 * result + dateFrom.hashCode()
        result = 31 * result + dateTo.hashCode()
        result = 31 * result + searchType.hashCode()
        result = 31 * result + (starsAmount?.hashCode() ?: 0)
        result = 31 * result + (childrenAges?.hashCode() ?: 0)
        result = 31 * result + (hotelsId?.hashCode() ?: 0)
        result = 31 * result + (hotelsName?.hashCode() ?: 0)
        result = 31 * result + (meals?.hashCode() ?: 0)
        result = 31 * result + (airLines?.hashCode() ?: 0)
        result = 31 * result + combined.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + isFilterSearch.hashCode()
        result = 31 * result + (filterParams?.hashCode() ?: 0)
        result = 31 * result + (isSplitRoom?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property by name. Nested lists and filterParams print through their own
     * toString.
     */
    override fun toString(): String {
        return "TourSearchParamsModel(id=$id, adultsAmount=$adultsAmount, nightsFrom=$nightsFrom, nightsTo=$nightsTo, currency=$currency, departCityId=$departCityId, countryId=$countryId, dateFrom=$dateFrom, dateTo=$dateTo, searchType=$searchType, starsAmount=$starsAmount, childrenAges=$childrenAges, hotelsId=$hotelsId, hotelsName=$hotelsName, meals=$meals, airLines=$airLines, combined=$combined, language=$language, isFilterSearch=$isFilterSearch, filterParams=$filterParams, isSplitRoom=$isSplitRoom)"
    }

    /**
     * 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the wire format: createFromParcel reads the values back positionally, so any
     * property added, removed or moved here must change there in the same place.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(adultsAmount)
        dest.writeInt(nightsFrom)
        dest.writeInt(nightsTo)
        dest.writeString(currency)
        dest.writeInt(departCityId)
        dest.writeInt(countryId)
        dest.writeString(dateFrom)
        dest.writeString(dateTo)
        dest.writeInt(searchType)
        // Nullable Int pattern: 0 means null, while 1 is followed by the value. starsAmount 4
        // writes 1, 4.
        if (starsAmount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(starsAmount!!)
        }
        // Nullable list pattern: flag, then size, then elements. For example, childrenAges [5, 9]
        // writes 1, 2, 5, 9, and null writes only 0.
        if (childrenAges == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(childrenAges!!.size)
            childrenAges!!.forEach {
                dest.writeInt(it)
            }
        }
        if (hotelsId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(hotelsId!!.size)
            hotelsId!!.forEach {
                dest.writeInt(it)
            }
        }
        // writeStringList handles null itself, writing -1, which createStringArrayList reads back
        // as null, so no separate flag is written.
        dest.writeStringList(hotelsName)

        if (meals == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(meals!!.size)
            meals!!.forEach {
                dest.writeInt(it)
            }
        }

        dest.writeStringList(airLines)
        dest.writeInt(combined)
        dest.writeString(language)
        // The Boolean is stored as an Int because the reader turns any non-zero value into true.
        dest.writeInt(if (isFilterSearch) 1 else 0)
        if (filterParams == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // FilterParams is written inline rather than through writeParcelable, so no class name
            // goes into the parcel and the reader must call FilterParams.CREATOR directly.
            filterParams?.writeToParcel(dest, flags)
        }

        // Three states: 0 for null, 1 then 1 for true, 1 then 0 for false.
        if (isSplitRoom == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isSplitRoom!!) 1 else 0)
        }

    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TourSearchParamsModel> {

        /**
         * Kotlin evaluates arguments left to right, so each read lines up with the matching write
         * in writeToParcel. The !! calls are on currency, dateFrom, dateTo and language, which are
         * non-null properties and are therefore always written as strings.
         */
        override fun createFromParcel(parcel: Parcel) = TourSearchParamsModel(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // The size follows the presence flag; the list is sized to it before the
                    // elements are read.
                    val size = parcel.readInt()
                    val tList = ArrayList<Int>(size)
                    for (i in 0 until size) tList.add(parcel.readInt())
                    tList
                },
                if (parcel.readInt() == 0) null else {
                    // Same flag, size and elements layout as childrenAges, for hotelsId.
                    val size = parcel.readInt()
                    val tHotelsId = ArrayList<Int>(size)
                    for (i in 0 until size) tHotelsId.add(parcel.readInt())
                    tHotelsId
                },
                parcel.createStringArrayList(),

                if (parcel.readInt() == 0) null else {
                    // Same layout again for meals. It comes after hotelsName because the writer
                    // puts the hotel names list between hotelsId and meals.
                    val size = parcel.readInt()
                    val tMeals = ArrayList<Int>(size)
                    for (i in 0 until size) tMeals.add(parcel.readInt())
                    tMeals
                },

                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else FilterParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        /**
         * Parcel uses this to build typed arrays of the model; the slots start as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<TourSearchParamsModel?>(size)

    }

}

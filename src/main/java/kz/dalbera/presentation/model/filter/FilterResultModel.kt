/*
 * Carries a category, a min/max price and twelve mutable sets of ints or strings, and moves them
 * through Android Parcels. writeToParcel writes the three ints, then each set as its size followed
 * by its elements, in a fixed order. CREATOR.createFromParcel reads the values back in the same
 * order and rebuilds the object. Any added, removed or reordered field must change both methods
 * together, or every later value is read from the wrong position.
 */
package kz.dalbera.presentation.model.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * Only minPrice, maxPrice, mealsIdSet and airlineCodeSet can be reassigned, but every set can be
 * edited in place. The generated equals and hashCode compare set contents, so the hashCode changes
 * when a set is edited.
 */
data class FilterResultModel(
    val category:Int=-1,
    var minPrice:Int =10, var maxPrice:Int=100000000,
    val starsSet:MutableSet<Int> = mutableSetOf(),
    val hotelClassSet:MutableSet<String> = mutableSetOf(),
    var mealsIdSet:MutableSet<String> = mutableSetOf(),
    val nightsSet:MutableSet<Int> = mutableSetOf(),
    val regionsIdSet:MutableSet<Int> = mutableSetOf(),
    val tempRegionIdSet:MutableSet<Int> = mutableSetOf(),
    var airlineCodeSet:MutableSet<String> = mutableSetOf(),
    val servicesSet:MutableSet<String> = mutableSetOf(),
    val childrenServicesSet:MutableSet<String> = mutableSetOf(),
    val ratingSet:MutableSet<Int> = mutableSetOf(),
    val beachTypeSet:MutableSet<String> = mutableSetOf(),
    val seaLineSet:MutableSet<Int> = mutableSetOf(),
): Parcelable {
    /**
     * The companion is named CREATOR so it compiles to the static CREATOR field that Android looks
     * up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<FilterResultModel> {
        override fun createFromParcel(parcel: Parcel): FilterResultModel  {
            val category= parcel.readInt()
            val minPrice=parcel.readInt()
            val maxPrice=parcel.readInt()

            // Each set is read as a count followed by that many elements. A count of 0 makes
            // repeat do nothing and leaves an empty set.
            val starsSize=parcel.readInt()
            val starsSet= mutableSetOf<Int>()
            repeat(starsSize) {
                starsSet.add(parcel.readInt())
            }

            val hotelClassSize=parcel.readInt()
            val hotelClassSet= mutableSetOf<String>()
            repeat(hotelClassSize) {
                // The writer only writes non-null strings, so a null here means the reader is out
                // of step with the writer, and the !! then throws.
                hotelClassSet.add(parcel.readString()!!)
            }

            val mealsIdSetSize=parcel.readInt()
            val mealsIdSet= mutableSetOf<String>()
            repeat(mealsIdSetSize) {
                mealsIdSet.add(parcel.readString()!!)
            }

            val nightsSetSize=parcel.readInt()
            val nightsSet= mutableSetOf<Int>()
            repeat(nightsSetSize) {
                nightsSet.add(parcel.readInt())
            }

            val regionsIdSetSize=parcel.readInt()
            val regionsIdSet= mutableSetOf<Int>()
            repeat(regionsIdSetSize) {
                regionsIdSet.add(parcel.readInt())
            }
            val tempRegionIdSetSize=parcel.readInt()
            val tempRegionIdSet=mutableSetOf<Int>()
            repeat(tempRegionIdSetSize){
                tempRegionIdSet.add(parcel.readInt())
            }
            val airlineCodeSetSize=parcel.readInt()
            val airlineCodeSet= mutableSetOf<String>()
            repeat(airlineCodeSetSize) {
                airlineCodeSet.add(parcel.readString()!!)
            }

            val servicesSetSize=parcel.readInt()
            val servicesSet= mutableSetOf<String>()
            repeat(servicesSetSize) {
                servicesSet.add(parcel.readString()!!)
            }

            val childrenServicesSetSize=parcel.readInt()
            val childrenServicesSet= mutableSetOf<String>()
            repeat(childrenServicesSetSize) {
                childrenServicesSet.add(parcel.readString()!!)
            }
            val ratingSetSize=parcel.readInt()
            val ratingSet= mutableSetOf<Int>()
            repeat(ratingSetSize) {
                ratingSet.add(parcel.readInt())
            }
            val beachTypeSetSize=parcel.readInt()
            val beachTypeSet= mutableSetOf<String>()
            repeat(beachTypeSetSize) {
                beachTypeSet.add(parcel.readString()!!)
            }
            val seaLineSetSize=parcel.readInt()
            val seaLineSet= mutableSetOf<Int>()
            repeat(seaLineSetSize) {
                seaLineSet.add(parcel.readInt())
            }

            // The arguments are positional and must follow the constructor order exactly, which is
            // not quite the read order.
            return FilterResultModel(
                category,minPrice,maxPrice,
                starsSet,hotelClassSet,mealsIdSet,
                nightsSet, regionsIdSet,tempRegionIdSet,airlineCodeSet,
                servicesSet,childrenServicesSet,ratingSet,beachTypeSet,
                seaLineSet
            )
        }
        /**
         * Required by Parcelable.Creator for unparcelling arrays. The slots start null.
         */
        override fun newArray(size: Int): Array<FilterResultModel?> = arrayOfNulls(size)
    }

    /**
     * True only when stars, meals, nights and regions are all empty. The other sets and the prices
     * are ignored. Example: airlineCodeSet={"A"} with the other sets empty gives true, while
     * nightsSet={7} gives false.
     */
    fun isLocal():Boolean = starsSet.isEmpty() &&
            mealsIdSet.isEmpty() && nightsSet.isEmpty() && regionsIdSet.isEmpty()

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category)
        parcel.writeInt(minPrice)
        parcel.writeInt(maxPrice)

        // The size goes first so the reader knows how many elements follow. For example, starsSet
        // {3,5} writes 2, 3, 5. The sets from mutableSetOf keep insertion order, so the rebuilt
        // set iterates in the same order.
        parcel.writeInt(starsSet.size)
        starsSet.forEach { parcel.writeInt(it) }

        parcel.writeInt(hotelClassSet.size)
        hotelClassSet.forEach { parcel.writeString(it) }

        parcel.writeInt(mealsIdSet.size)
        mealsIdSet.forEach { parcel.writeString(it) }

        parcel.writeInt(nightsSet.size)
        nightsSet.forEach { parcel.writeInt(it) }

        parcel.writeInt(regionsIdSet.size)
        regionsIdSet.forEach { parcel.writeInt(it) }

        parcel.writeInt(tempRegionIdSet.size)
        tempRegionIdSet.forEach { parcel.writeInt(it) }

        parcel.writeInt(airlineCodeSet.size)
        airlineCodeSet.forEach { parcel.writeString(it) }

        parcel.writeInt(servicesSet.size)
        servicesSet.forEach { parcel.writeString(it) }

        parcel.writeInt(childrenServicesSet.size)
        childrenServicesSet.forEach { parcel.writeString(it) }

        parcel.writeInt(ratingSet.size)
        ratingSet.forEach { parcel.writeInt(it) }

        parcel.writeInt(beachTypeSet.size)
        beachTypeSet.forEach { parcel.writeString(it) }

        // This is the last field written. createFromParcel reads seaLineSet last and stops there.
        parcel.writeInt(seaLineSet.size)
        seaLineSet.forEach { parcel.writeInt(it) }
    }
}

/*
 * Turns loosely typed Gson maps into tour service records and moves those records across Android
 * parcels. The three get functions take a raw services object, pick one named list out of it, skip
 * any entries that are not maps, and hand each remaining map to a private parser. parseTourService
 * and parseTourAdditionalTransfer differ only in how they read id. The field order in
 * writeToParcel is the contract that Creator reads back.
 */
package kz.dalbera.data.network.model.tour_services

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.LinkedTreeMap
import kz.dalbera.core.extention.filterIsInstance

data class TourServicesModel(
    val id: String = "",
    val name: String,
    val price: Int,
    val currency: String,
    val type: String? = null,
    val description: String? = null,
    val shortName: String? = null,
    val shortDescription: String? = null,
    val rule: Pair<String, String>? = null,
    val subType: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourServicesModel> = Creator()

        @Suppress("UNCHECKED_CAST")
        fun parseSimpleTourService(map: Map<String, Any?>) = TourServicesModel(
            name = map["name"] as String,
            currency = map["currency"] as String,
            price = (map["price"] as Double).toInt()
        )

        private fun parseTourService(map: Map<String?, Any?>): TourServicesModel {
            // A numeric id such as 12.0 becomes "12". A missing or non-numeric id becomes ""
            // instead of throwing.
            val id = (map["id"] as? Double)?.toInt()?.toString() ?: ""
            val name = map["name"] as String
            val type = map["type"] as String
            val description = map["description"] as String?
            val subType = map["subType"] as? String
            val shortName = map["shortName"] as? String
            val shortDescription = map["shortDescription"] as? String
            // The rule map is required here: if it is absent or not a LinkedTreeMap, the cast
            // throws.
            val ruleRaw = (map["rule"] as LinkedTreeMap<*, *>).filterIsInstance<String, Any?>()
            val ruleLabel = ruleRaw["label"] as? String
            val ruleLink = ruleRaw["link"] as? String
            // The rule pair is kept only when both label and link are strings. If either is
            // missing, rule is null.
            val ruleRawVal = if (ruleLabel != null && ruleLink != null) {
                Pair(ruleLabel, ruleLink)
            } else null
            // The price map is mandatory because of the !!, and currency inside it must be a
            // string.
            val priceRaw = map["price"]?.let { it as LinkedTreeMap<*, *> }?.filterIsInstance<String, Any?>()!!
            val currency = priceRaw["currency"] as String
            // forTour is truncated toward zero, so 1500.7 becomes 1500. A missing or non-numeric
            // value gives 0.
            val price = ((priceRaw["forTour"]) as? Double)?.toInt() ?: 0

            return TourServicesModel(
                id,
                name,
                price,
                currency,
                type,
                description,
                shortName,
                shortDescription,
                ruleRawVal,
                subType
            )
        }

        private fun parseTourAdditionalTransfer(map: Map<String?, Any?>): TourServicesModel {
            // Unlike parseTourService, the id here must already be a string, so a numeric id makes
            // this cast throw.
            val id = map["id"] as String
            val name = map["name"] as String
            val type = map["type"] as String
            val description = map["description"] as String?
            val subType = map["subType"] as? String
            val shortName = map["shortName"] as? String
            val shortDescription = map["shortDescription"] as? String
            val ruleRaw = (map["rule"] as LinkedTreeMap<*, *>).filterIsInstance<String, Any?>()
            val ruleLabel = ruleRaw["label"] as? String
            val ruleLink = ruleRaw["link"] as? String
            val ruleRawVal = if (ruleLabel != null && ruleLink != null) {
                Pair(ruleLabel, ruleLink)
            } else null
            val priceRaw = map["price"]?.let { it as LinkedTreeMap<*, *> }?.filterIsInstance<String, Any?>()!!
            val currency = priceRaw["currency"] as String
            val price = (priceRaw["forTour"] as? Double)?.toInt() ?: 0

            return TourServicesModel(
                id,
                name,
                price,
                currency,
                type,
                description,
                shortName,
                shortDescription,
                ruleRawVal,
                subType
            )
        }

        /**
         * Returns null when services is not a LinkedTreeMap, when the insurance key is missing, or
         * when its value is not an ArrayList. Otherwise, elements that are not maps are dropped,
         * and any parse failure in an element propagates.
         */
        @Suppress("UNCHECKED_CAST")
        fun getInsurances(services: Any?) =
            (services as? LinkedTreeMap<*, *>)
                ?.filterIsInstance<String, Any?>()
                ?.getOrDefault("insurance", null)
                ?.let { it as? ArrayList<*> }
                ?.filter { it is Map<*, *> }
                ?.map { parseTourService(it as Map<String?, Any?>) }

        @Suppress("UNCHECKED_CAST")
        fun getPersonalTransfers(services: Any?) =
            (services as? LinkedTreeMap<*, *>)
                ?.filterIsInstance<String, Any?>()
                ?.getOrDefault("privateTransfer", null)
                ?.let { it as? ArrayList<*> }
                ?.filter { it is Map<*, *> }
                ?.map { parseTourAdditionalTransfer(it as Map<String?, Any?>) }

        @Suppress("UNCHECKED_CAST")
        fun getOwnManager(services: Any?) =
            (services as? LinkedTreeMap<*, *>)
                ?.filterIsInstance<String, Any?>()
                ?.getOrDefault("managerSupport", null)
                ?.let { it as? ArrayList<*> }
                ?.filter { it is Map<*, *> }
                ?.map { parseTourService(it as Map<String?, Any?>) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The writes must stay in the same order and types as the reads in createFromParcel,
            // because a parcel has no field names.
            writeString(id)
            writeString(name)
            writeInt(price)
            writeString(currency)
            writeString(type)
            writeString(description)
            writeString(shortName)
            writeString(shortDescription)
            // Kotlin's Pair is Serializable, so rule travels as one object, null included.
            writeSerializable(rule)
            writeString(subType)
        }
    }

    class Creator : Parcelable.Creator<TourServicesModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TourServicesModel {
            return with(parcel) {
                TourServicesModel(
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readSerializable() as Pair<String, String>?,
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<out TourServicesModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one review's author, dates, comments, numeric rating and optional Rating enum, and
 * passes them through a Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR delegates to that constructor.
 */
package kz.dalbera.presentation.model.reviews

import android.os.Parcel
import android.os.Parcelable
import kotlin.Pair
import kz.dalbera.presentation.model.enums.Rating

data class ReviewEntity(
    val id: Int = 0,
    val isOur: Boolean,
    val author: String,
    val createdAt: String?,
    val rating: Double,
    val likeComment: String,
    val notLikeComment: String,
    val stayDate: Pair<String?, String?>?,
    var ratingEnum: Rating? = null,
    var isShow: Boolean = false
) : Parcelable {
    // isShow is not parcelled and is restored as false
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Pair<String, String>?,
        parcel.readInt().let {
            // A flag of 0 means ratingEnum was null. Any other value means the enum name follows
            // as a string and is looked up with valueOf, which throws if the name is not a Rating
            // constant.
            when (it) {
                0 -> null
                else ->Rating.valueOf(parcel.readString()!!)
            }
        },
        false
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (isOur) 1 else 0)
        parcel.writeString(author)
        parcel.writeString(createdAt)
        parcel.writeDouble(rating)
        parcel.writeString(likeComment)
        parcel.writeString(notLikeComment)
        // stayDate goes through Java serialization, which Kotlin Pair supports, so the pair itself
        // or either half may be null.
        parcel.writeSerializable(stayDate)
        ratingEnum?.let { ratingEnum ->
            parcel.writeInt(1)
            parcel.writeString(ratingEnum.name)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewEntity> {
        override fun createFromParcel(parcel: Parcel): ReviewEntity {
            return ReviewEntity(parcel)
        }

        override fun newArray(size: Int): Array<ReviewEntity?> {
            return arrayOfNulls(size)
        }
    }
}

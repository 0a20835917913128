/*
 * Lists the login channels and makes each one Parcelable by writing its constant name as a string
 * and reading it back with valueOf.
 */
package kz.dalbera.presentation.model.authorization

import android.os.Parcel
import android.os.Parcelable

enum class AuthChannelsEnum : Parcelable {
    TELEGRAM,
    WHATSAPP,
    SMS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthChannelsEnum> {
            override fun createFromParcel(parcel: Parcel): AuthChannelsEnum {
                // valueOf throws if the string is null or names no constant, so the parcel must
                // hold a name written by writeToParcel.
                return valueOf(parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<AuthChannelsEnum?> = arrayOfNulls(size)

        }
    }

}

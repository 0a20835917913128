/*
 * Base for Parcelable values passed as intent extras.
 */
package kz.dalbera.data.common.intent

import android.os.Parcelable

interface IParcelableIntentExtraData : Parcelable {

    /**
     * The default key is the class's simple name.
     */
    fun getKeyName(): String = this::class.java.simpleName

}

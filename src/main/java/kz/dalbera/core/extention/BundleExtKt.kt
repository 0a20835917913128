/*
 * Reads Parcelable values from a Bundle. On Android 13 (TIRAMISU) and later it uses the getters
 * that check the class; before that it uses the untyped getters followed by a cast.
 */
@file:JvmName("BundleExtKt")

package kz.dalbera.core.extention

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import kz.dalbera.data.common.intent.IParcelableIntentExtraData

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        // A stored value of another type yields null through the as? cast rather than throwing.
        getParcelable<Parcelable>(key) as? T
    }
}

// Reads the extra stored under the simple class name of T
inline fun <reified T : IParcelableIntentExtraData> Bundle.parcelable(): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(
            T::class.java.simpleName,
            T::class.java
        )
    } else {
        // Uses the same simple-name key as the typed branch, so both Android versions read the
        // same entry.
        getParcelable<IParcelableIntentExtraData>(T::class.java.simpleName) as? T
    }
}

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        // This older getter does not check element types at run time.
        getParcelableArrayList<T>(key)
    }
}

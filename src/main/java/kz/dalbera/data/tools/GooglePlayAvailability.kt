/*
 * Reports whether Google Play services can be used. isAvailable asks GoogleApiAvailability for a
 * SUCCESS status, while isAvailableShowDialog shows no dialog and only checks that the services
 * package is installed with a version code above zero.
 */
package kz.dalbera.data.tools

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayAvailability(private val context: Context) {

    private val api = GoogleApiAvailability.getInstance()

    val isAvailable: Boolean
        get() = api.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    fun isAvailableShowDialog(): Result {
        try {
            val info = PackageInfoCompat.getLongVersionCode(
                context.packageManager
                    .getPackageInfo(
                        "com.google.android.gms",
                        0
                    )
            )
            return if (info > 0) Result.True else Result.False
        } catch (e: Exception) {
            return Result.False
        }
    }

    sealed class Result {
        object False: Result()
        object True: Result()
    }
}

// Stand-in for the Fragment extensions of Assent (com.afollestad.assent): permission checks and
// the system page of the app's settings.
package com.afollestad.assent

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.isAllGranted(vararg permissions: Permission): Boolean =
    permissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it.value) == PackageManager.PERMISSION_GRANTED
    }

fun Fragment.showSystemAppDetailsPage() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
    )
}

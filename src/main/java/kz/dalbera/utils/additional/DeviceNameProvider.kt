/*
 * Builds a user-agent style string from the app name, fixed version and build numbers, package
 * name, SDK level, and device maker and model.
 */
package kz.dalbera.utils.additional

import android.content.Context
import android.os.Build

import kz.dalbera.R

interface DeviceNameProvider {
    companion object {
        fun provideDeviceInfo(context: Context): String {
            return "${context.getString(R.string.app_name)}/2.6.21 (${context.packageName}; build:1645; android ${Build.VERSION.SDK_INT}; device ${Build.MANUFACTURER.capitalize()} ${Build.MODEL})"
        }
    }
}

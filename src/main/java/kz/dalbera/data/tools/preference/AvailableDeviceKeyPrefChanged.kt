/*
 * On "DEVICE-KEY" changes, passes the callback the device key value re-read from preferences.
 */
package kz.dalbera.data.tools.preference

import kz.dalbera.data.storage.local.HtKzAppPreferences

class AvailableDeviceKeyPrefChanged(private val pref: HtKzAppPreferences, callback: (String) -> Unit) : AppPreferenceChangeListener("DEVICE-KEY", { callback(pref.getDeviceKeyValue()) })

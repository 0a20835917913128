/*
 * Forwards shared-preference changes for one fixed key to a callback; events for other keys or a
 * null key are ignored.
 */
package kz.dalbera.data.tools.preference

import android.content.SharedPreferences

open class AppPreferenceChangeListener(private val key: String, val callback: (String) -> Unit) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == this.key)
            callback(key)
    }
}

/*
 * Supplies the link viewer with request headers built from stored preferences and the app
 * language, and holds a link as LiveData for observers.
 */
package kz.dalbera.presentation.screens.webview

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.locale_tool.LocaleTool

class LinkViewerViewModel(
    private val htKzAppPreferences: HtKzAppPreferences,
    private val localeTool: LocaleTool,
) : BaseAppViewModel() {

    /**
     * Read from preferences on every access, so each getHeader call sees the current key, which
     * may be null.
     */
    private val deviceKey: String?
        get() = htKzAppPreferences.getDeviceKeyValue()

    val linkLiveData = MutableLiveData<String>()

    private fun getLang(context: Context): String? {
        return localeTool.appLanguage
    }

    /**
     * mapOf keeps entries whose values are null rather than dropping them.
     */
    fun getHeader(context: Context) = mapOf(
        "DEVICE-KEY" to deviceKey,
        "Accept-Language" to getLang(context)
    )

    fun loadPdfFile(url: String) {
    }
}

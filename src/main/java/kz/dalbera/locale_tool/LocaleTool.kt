/*
 * Picks the app's UI locale from the two full codes in supportedLanguages, stores it and applies
 * it. applyLanguageForApp reads APP_LANGUAGE and IS_LANGUAGE_SET_BY_USER from the in-memory copy
 * in prefsDataStore, then passes either the stored code or the system locale to
 * setAppLanguageManually. That method maps the code to a supported one and compares it with
 * Locale.getDefault(). If they differ, it stores the code and applies it through AppCompatDelegate
 * on the main dispatcher. appLanguage and getLanguageTitle read the stored code back for display.
 */
package kz.dalbera.locale_tool

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import java.util.Locale

class LocaleTool(
    private val context: Context,
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val prefsDataStore: IPrefsDataStore
) {
    companion object {
        const val LANG_RU_FULL = "ru_RU"
        const val LANG_KZ_FULL = "kk_KZ"
        const val LANG_DEFAULT_FULL = LANG_RU_FULL

        const val LANG_DEFAULT = "kk"
        /**
         * Order matters: mapToSupportedLanguage falls back to the first entry, so an unsupported
         * code such as "en_US" becomes "ru_RU".
         */
        val supportedLanguages = listOf<String>(LANG_RU_FULL, LANG_KZ_FULL)
    }

    var isLanguageJustChanged = false

    fun getLanguageTitle(
        context: Context,
        langFullCode: String = appLanguage
    ): String {
        // Any code not listed, including a raw system value like "en_US" from appLanguage, gets
        // the Russian title.
        return when (langFullCode) {
            LANG_KZ_FULL -> context.getString(R.string.kazah_lang)
            LANG_RU_FULL -> context.getString(R.string.rus_lang)
            else -> context.getString(R.string.rus_lang)
        }
    }

    fun getSystemLanguage(): String {
        // toString() gives the underscore form, e.g. "kk_KZ", the same form used in
        // supportedLanguages.
        val locale = context.resources.configuration.locales[0]
        val systemLocale = locale.toString()
        logUnlimited("---LocaleTool->getSystemLanguage->${systemLocale}")
        return systemLocale
    }

    /**
     * A missing or blank stored value falls back to Locale.getDefault(), which may not be one of
     * supportedLanguages.
     */
    val appLanguage: String get() {
        val appLanguageDataStore: String = prefsDataStore.getFirstPreferenceOnlyFromRAM(
            PrefsDataStoreKeys.APP_LANGUAGE, ""
        )
        val appLanguageDataStoreValid = appLanguageDataStore.takeIf { it.isNotBlank() }

        val currentSystemLanguage = Locale.getDefault().toString()
        return appLanguageDataStoreValid ?: currentSystemLanguage
    }


    fun isUserSelectedPreferredLanguage(): Boolean =
        prefsDataStore.getFirstPreferenceOnlyFromRAM(
            PrefsDataStoreKeys.IS_LANGUAGE_SET_BY_USER, false
        )

    suspend fun applyLanguageForApp() {
        withContext(dispatchers.default) {
            logUnlimited("---LocaleTool->applyLanguageForApp->")

            val prefSavedLanguage = prefsDataStore.getFirstPreferenceOnlyFromRAM(
                PrefsDataStoreKeys.APP_LANGUAGE, ""
            ).takeIf { !it.isBlank() }

            // The stored code is used only when the user flag is set and the value is non-blank.
            // Otherwise the system language is passed with false, so an automatic pick never sets
            // the user flag.
            val (inputLanguage, isUserSelected) = if (isUserSelectedPreferredLanguage() && prefSavedLanguage != null)
                Pair(prefSavedLanguage, true)
            else
                Pair(getSystemLanguage(), false)

            setAppLanguageManually(inputLanguage, isUserSelected)
        }
    }

    suspend fun setAppLanguageManually(langFullCode: String, isSelectedByUser: Boolean) {
        withContext(dispatchers.default) {
            logUnlimited("---LocaleTool->setAppLanguageManually->" +
                    " langFullCode=${langFullCode} isUserSelected=${isSelectedByUser}")
            // For example, "en_US" becomes "ru_RU", while "kk_KZ" stays as it is.
            val inputLanguage = mapToSupportedLanguage(langFullCode)

            // For example, a default locale of "kk_KZ" is returned as "kk-KZ", so an input of
            // "kk_KZ" counts as unchanged and nothing is applied.
            val currentAppLanguage = getAppSystemLanguage()

            logUnlimited("---LocaleTool->setAppLanguageManually->" +
                    " inputLanguage=${inputLanguage} currentAppLanguage=${currentAppLanguage}")

            // currentAppLanguage is in tag form ("ru-RU"), so compare in the same form
            val appLangIsChangedNow = currentAppLanguage != inputLanguage.replace("_", "-")
            // When the default locale already matches, nothing is applied, and APP_LANGUAGE
            // is stored only for a user choice.
            if (appLangIsChangedNow) {
                // The code is stored in underscore form, matching supportedLanguages and
                // appLanguage.
                prefsDataStore.putPreference(PrefsDataStoreKeys.APP_LANGUAGE, inputLanguage)
                val localeConverted = inputLanguage.replace("_", "-")
                // forLanguageTags expects hyphenated tags, which is why the underscore is
                // replaced.
                val myLocaleList = LocaleListCompat.forLanguageTags(localeConverted)

                withContext(dispatchers.main) {
                    logUnlimited("---LocaleTool->setAppLanguageManually->${myLocaleList}")
                    // This runs inside the withContext(dispatchers.main) block.
                    AppCompatDelegate.setApplicationLocales(myLocaleList)
                }
            }
            // A user choice is persisted even when no change was applied. When both branches run,
            // APP_LANGUAGE is written twice with the same value.
            if (isSelectedByUser) {
                prefsDataStore.putPreference(PrefsDataStoreKeys.APP_LANGUAGE, inputLanguage)
                prefsDataStore.putPreference(
                    PrefsDataStoreKeys.IS_LANGUAGE_SET_BY_USER, true
                )
            }
        }
    }

    private fun getAppSystemLanguage(): String {
        val appSystemLocale = Locale.getDefault().toString()
        return appSystemLocale.replace("_", "-")
    }

    /**
     * The match is exact and case-sensitive, so "ru-RU" or "ru_ru" falls back to the first entry.
     */
    private fun mapToSupportedLanguage(language: String): String {
        return when {
            supportedLanguages.contains(language) -> language
            else -> supportedLanguages.first()
        }
    }
}

/*
 * Lets the user pick an app language and a currency on one screen, then applies only the choices
 * that differ from the current ones when Continue is pressed. Both adapters write each tap into
 * the fragment's selectedLanguage and selectedCurrency fields, and nothing is saved until the
 * button handler compares them with LocaleTool and the preferences. It then saves any changes,
 * logs the final pair to analytics and finishes the hosting activity.
 */
package kz.dalbera.feature.language_and_currency.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentSelectLanguageAndCurrencyBinding
import kz.dalbera.feature.language_and_currency.presentation.analytics.LanguageAndCurrencyAnalyticsLogger
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.adapters.profile.CurrencyAdapter
import kz.dalbera.presentation.adapters.profile.CurrencyItemModel
import kz.dalbera.presentation.adapters.profile.LanguageAdapter
import kz.dalbera.presentation.screens.my_tour.profile.ProfileViewModel
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectLanguageAndCurrencyFragment :
    BaseAppFragment<FragmentSelectLanguageAndCurrencyBinding>(FragmentSelectLanguageAndCurrencyBinding::inflate) {
    private val localeHelper: LocaleTool by inject()
    private val preferences: HtKzAppPreferences by inject()
    private val languageAndCurrencyAnalyticsLogger: LanguageAndCurrencyAnalyticsLogger by inject()
    private val viewModel: ProfileViewModel by viewModel()

    /**
     * Seeded from the current settings in onViewCreated, so pressing Continue without tapping
     * anything changes nothing.
     */
    private var selectedLanguage: String? = null
    private var selectedCurrency: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched on the view lifecycle scope with the default dispatcher, so it is cancelled
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
            localeHelper.applyLanguageForApp()
        }
        with(binding) {
            selectedLanguage = localeHelper.appLanguage
            selectedCurrency = preferences.getCurrency()

            tbHelp.setNavigationOnClickListener {
                onBackPressed()
            }
            rvLanguage.adapter = LanguageAdapter(
                items = LocaleTool.supportedLanguages,
                localeHelper = localeHelper,
            ) { language ->
                selectedLanguage = language
            }
            // The list always holds these two codes, and the stored currency decides which one
            // starts highlighted.
            rvCurrency.adapter = CurrencyAdapter(
                items = listOf(
                    CurrencyItemModel(
                        code = "kzt",
                        title = getString(R.string.currency_kzt),
                    ),
                    CurrencyItemModel(
                        code = "usd",
                        title = getString(R.string.currency_usd),
                    ),
                ),
                selectedCurrencyCode = preferences.getCurrency(),
            ) { currency ->
                selectedCurrency = currency
            }

            btnContinue.onSingleClick {
                // If the stored currency is "kzt" and the user picks "kzt" again, nothing is
                // written.
                if (preferences.getCurrency() != selectedCurrency) {
                    selectedCurrency?.let { onChangeCurrency(it) }
                }

                if (localeHelper.appLanguage != selectedLanguage) {
                    selectedLanguage?.let { onChangeLanguage(it) }
                }

                // Logged on every press, even when neither value changed.
                languageAndCurrencyAnalyticsLogger.settingsLangCurrencyClickApply(
                    language = selectedLanguage,
                    currency = selectedCurrency,
                )
                // Closes the whole activity, not only this fragment.
                requireActivity().finish()
            }
        }
    }

    private fun onChangeLanguage(fullLangCode: String) {
        viewModel.updateLanguage(fullLangCode)
        // Set on the shared LocaleTool after the view model is asked to update the language.
        localeHelper.isLanguageJustChanged = true
    }

    private fun onChangeCurrency(currencyCode: String) {
        preferences.setCurrency(currencyCode)
    }
}

/*
 * Lists the app's supported languages and handles the user's pick. When the view is created, it
 * applies the app language in a coroutine, wires the toolbar back button and gives the adapter the
 * language list, the locale tool and a selection callback. The callback logs a statistics event,
 * asks the profile view model to update the language and then flags the change on the locale tool.
 */
package kz.dalbera.feature.language_and_currency.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentSelectLanguageBinding
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.adapters.profile.LanguageAdapter
import kz.dalbera.presentation.screens.my_tour.profile.ProfileViewModel
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectLanguageFragment :
    BaseAppFragment<FragmentSelectLanguageBinding>(FragmentSelectLanguageBinding::inflate) {

    private val viewModel: ProfileViewModel by viewModel()
    private val localeHelper by inject<LocaleTool>()
    private val preferences by inject<HtKzAppPreferences>()
    private val statisticTool by inject<StatisticsTool>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view lifecycle's scope, so the job is cancelled when the fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
            localeHelper.applyLanguageForApp()
        }
        with(binding) {
            tbHelp.setNavigationOnClickListener { onBackPressed() }
            rvLanguage.adapter = LanguageAdapter(
                LocaleTool.supportedLanguages,
                localeHelper,
                ::onChangeLanguage,
            )
        }
    }

    /**
     * Gets the full language code chosen in the adapter.
     */
    private fun onChangeLanguage(fullLangCode: String) {
        statisticTool.logEventChangeLanguage()
        viewModel.updateLanguage(fullLangCode)
        // Set after the update request so that other code holding the same LocaleTool can see that
        // the language has just changed.
        localeHelper.isLanguageJustChanged = true
    }
}

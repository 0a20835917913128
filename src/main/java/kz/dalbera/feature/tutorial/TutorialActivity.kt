/*
 * Hosts the tutorial screen, supplying the base class with a fragment built from the launching
 * intent's extras and a container id to place it in. The view model's UI state is collected while
 * the activity is created, toggling a progress overlay and a blur over the content. A separate
 * dialog trigger is collected while resumed and opens the language-and-currency picker. onCreate
 * starts applying the app language on the main dispatcher before calling super, then styles the
 * status bar and sets up the blur, which starts disabled.
 */
package kz.dalbera.feature.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kz.dalbera.R
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.extension.launchRepeatWhenResumed
import kz.dalbera.common.ui.blur.RenderScriptBlur2
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.ActivityTutorialBinding
import kz.dalbera.feature.language_and_currency.presentation.analytics.LanguageAndCurrencyAnalyticsLogger
import kz.dalbera.feature.language_and_currency.presentation.dialog.LanguageAndCurrencySelectDialog
import kz.dalbera.feature.tutorial.state.TutorialUiState
import kz.dalbera.feature.tutorial.viewmodel.TutorialViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialActivity : BaseAppActivityWithFragments<ActivityTutorialBinding>(ActivityTutorialBinding::inflate) {

    private val tutorialViewModel by viewModel<TutorialViewModel>()

    private val languageAndCurrencyAnalyticsLogger: LanguageAndCurrencyAnalyticsLogger by inject()

    /**
     * Forwards the launching intent's extras unchanged; when started through open this is a
     * bundle, possibly empty.
     */
    override fun fragment(): TutorialFragment {
        return TutorialFragment.newInstance(
            bundle = intent.extras
        )
    }

    override fun subscribeToObservables() {
        launchRepeatWhenCreated {
            tutorialViewModel.uiState.collectLatest(::handleUiState)
        }
        launchRepeatWhenResumed {
            tutorialViewModel.isShowLanguageSelectDialogTrigger.collectLatest(::handleShowLanguageSelectDialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycleScope.launch(dispatchers.main) {
            localeTool.applyLanguageForApp()
        }
        super.onCreate(savedInstanceState)
        logUnlimited("---TutorialActivity->onCreate->")
        // Assigning rather than combining flags replaces any other system UI flags, leaving only
        // the light status-bar flag.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.blue_f1f5_color);
        setupBlur()
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
    }

    /**
     * The blur samples the tutorial container and starts disabled, so it only appears once
     * handleUiState enables it while loading.
     */
    private fun setupBlur() {
        binding.blurFrame.setupWith2(binding.flContainerTutorial)
            .setBlurEnabled2(false)
            .setBlurAlgorithm2(RenderScriptBlur2(this))
            .setBlurRadius2(1f)
            .setBlurAutoUpdate2(false)
            .setHasFixedTransformationMatrix2(true)
            .setOverlayColor(getColor(R.color.black_filter))
    }

    private fun handleShowLanguageSelectDialog(isShow: Boolean) {
        logUnlimited("---TutorialActivity->handleShowLanguageSelectDialog->isShow=$isShow")
        // False emissions are ignored; on true the opening is logged with the current app language
        // before the dialog is shown.
        if (isShow) {
            languageAndCurrencyAnalyticsLogger.settingsChooserStateOpened(language = localeTool.appLanguage)
            LanguageAndCurrencySelectDialog.show(supportFragmentManager)
        }
    }

    /**
     * For example isLoading = true shows the progress view and enables the blur behind it, while
     * false hides the progress and disables the blur.
     */
    private fun handleUiState(tutorialUiState: TutorialUiState) = with(binding) {
        progress.root.isVisible = tutorialUiState.isLoading
        blurFrame.setBlurEnabled2(tutorialUiState.isLoading)
    }

    override fun getContainerID() = R.id.flContainerTutorial

    companion object {

        /**
         * A null bundle becomes an empty one, and the calling activity is finished so going back
         * does not return to it.
         */
        fun open(activity: Activity, bundle: Bundle? = null) {
            val intent = Intent(activity, TutorialActivity::class.java)
            intent.putExtras(bundle ?: bundleOf())
            activity.startActivity(intent)
            activity.finish()
        }
    }
}

/*
 * Declares Koin bindings for the tutorial: one shared analytics logger and a new view model per
 * request, which receives that same logger.
 */
package kz.dalbera.feature.tutorial.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import kz.dalbera.R
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.feature.tutorial.analytics.TutorialOnStartAnalyticsLogger
import kz.dalbera.feature.tutorial.viewmodel.TutorialViewModel

val tutorialOnStartModule = module {
    // Single, so every view model gets one logger instance; its coroutine scope is looked up by
    // the APP_SCOPE qualifier.
    single {
        TutorialOnStartAnalyticsLogger(
            appScope = get(CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
            prefsDataStore = get(),
        )
    }

    // Built anew on each request; androidContext() requires Koin to have been started with a
    // context.
    factory {
        // The resource's text itself is passed as firebaseABLanguageSelectKey.
        val shouldShowPhoneNumberInputKey = androidContext().getString(R.string.key_android_is_need_to_show_language_chooser)
        TutorialViewModel(
            dispatchers = get(),
            firebaseHelper = get(),
            localeTool = get(),
            tutorialOnStartAnalyticsLogger = get(),
            profileRepository = get(),
            applicationSetupUseCase = get(),
            firebaseABLanguageSelectKey = shouldShowPhoneNumberInputKey,
            preferences = get()
        )
    }
}

/*
 * Wires the tours listing feature into Koin, resolving every constructor argument with get() from
 * other modules. The analytics logger is registered as a single shared instance. The loading view
 * model is bound to its owner's ViewModel lifecycle. The first-search handler is a factory, so
 * each injection gets a fresh object with no state shared between consumers. The logger is the
 * only one given the application-wide coroutine scope, chosen by the APP_SCOPE qualifier, so its
 * work is not tied to any screen's lifecycle.
 */
package kz.dalbera.feature.tours_listing.di

import kotlinx.coroutines.CoroutineScope
import kz.dalbera.R
import kz.dalbera.common.ui.animation.ViewSpringAnimationTriggeredController
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.repository.HttpSearchProcessRepository
import kz.dalbera.data.repository.HunterRepository
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.tours_listing.presentation.analytics.ToursListingAnalyticsLogger
import kz.dalbera.feature.tours_listing.presentation.util.ToursListingOnFirstSearchWithResultDoneHandler
import kz.dalbera.feature.tours_listing.presentation.viewmodel.TourListingLoadingViewModel
import kz.dalbera.interactor.ClearToursForHotelUseCase
import kz.dalbera.interactor.GetBannersUseCase
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.utils.managers.ResearchTourManager
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val toursListingModule: Module = module {

    // One instance lives for the whole Koin container, so every screen logging listing analytics
    // shares the same logger and the same app-scoped coroutine scope.
    single {
        ToursListingAnalyticsLogger(
            get<CoroutineScope>(CoreQualifiers.APP_SCOPE.qualifier),
            get<IDispatchersProvider>(),
            get<StatisticsTool>(),
            get<DateToolV2>(),
            get<IPrefsDataStore>()
        )
    }

    // Koin keeps this instance for the lifetime of the requesting owner's ViewModel store. The
    // final argument is read from string resources when the view model is created, so Koin must
    // have been started with androidContext or this definition fails.
    viewModel {
        TourListingLoadingViewModel(
            get<IDispatchersProvider>(),
            get<ViewSpringAnimationTriggeredController>(),
            get<GetBannersUseCase>(),
            get<HtKzAppPreferences>(),
            get<SearchStartRepository>(),
            get<ClearToursForHotelUseCase>(),
            get<HunterRepository>(),
            get<ResearchTourManager>(),
            get<DateTool>(),
            get<HttpSearchProcessRepository>(),
            get<StatisticsTool>(),
            get<DateToolV2>(),
            get<FirebaseRequestHelper>(),
            get<IPrefsDataStore>(),
            androidContext().getString(R.string.key_android_is_need_to_show_calendar_every_day)
        )
    }

    // A new handler is built on each request.
    factory {
        ToursListingOnFirstSearchWithResultDoneHandler(
            get<IDispatchersProvider>(),
            get<IPrefsDataStore>(),
            get<DateToolV2>()
        )
    }
}

/*
 * Starts the app-wide Koin dependency container once, through AndroidX App Startup, and registers
 * every module the app resolves from. App Startup calls create with a Context, and the returned
 * KoinApplication is what the library records as this initializer's result. The order of steps
 * inside startKoin matters: logging and the override rule are set before modules load, so they
 * apply to every definition.
 */
package kz.dalbera

import android.content.Context
import androidx.startup.Initializer
import kz.dalbera.common.di.commonModule
import kz.dalbera.coordinator.di.coordinatorModule
import kz.dalbera.core.di.coreModule
import kz.dalbera.currency_tool.di.currencyToolModule
import kz.dalbera.data.global.di.dataModule
import kz.dalbera.di.applicationModule
import kz.dalbera.di.databaseModule
import kz.dalbera.di.netWorkModule
import kz.dalbera.di.repositoryModule
import kz.dalbera.di.useCaseModule
import kz.dalbera.di.viewModelsModule
import kz.dalbera.locale_tool.di.localeToolModule
import kz.dalbera.network.di.networkModule
import kz.dalbera.prefs_data_store_tool.di.prefsDataStoreToolModule
import kz.dalbera.utils.jivo.di.JivoModule
import kz.dalbera.view_animations_overlay_tool.di.viewAnimationsOverlayModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

/**
 * Инициализатор Koin
 * */
internal class KoinInitializer : Initializer<KoinApplication> {

    /**
     * Runs when App Startup reaches this initializer. GlobalContext.startKoin throws if Koin is
     * already running, so this must be the only place that starts it.
     */
    override fun create(context: Context): KoinApplication {
        return GlobalContext.startKoin {
            // Sends Koin's own log messages to Logcat.
            androidLogger()
            // With overriding off, two definitions of the same type and qualifier in any listed
            // modules make startup fail instead of one replacing the other.
            allowOverride(false)
            // Registers the given Context so that module definitions can get it with
            // androidContext().
            androidContext(context)

            // All modules load in one call. With overriding off, their order in the list does not
            // decide which definition wins.
            modules(
                listOf(
                    applicationModule,
                    viewModelsModule,
                    netWorkModule,
                    useCaseModule,
                    repositoryModule,
                    databaseModule,
                    coreModule,
                    commonModule,
                    dataModule,
                    networkModule,
                    coordinatorModule,
                    prefsDataStoreToolModule,
                    localeToolModule,
                    viewAnimationsOverlayModule,
                    kz.dalbera.hotels_listing.di.hotelsListingModule,
                    currencyToolModule,
                    JivoModule.create(),
                    kz.dalbera.feature.tutorial.di.tutorialOnStartModule,
                    kz.dalbera.presentation.screens.my_tour.tour_review.di.tourReviewModule,
                    kz.dalbera.feature.hotels_listing.di.hotelsListingModule,
                    kz.dalbera.feature.tour_details.di.tourDetailsModule,
                    kz.dalbera.presentation.screens.http_hotel_list.tutorial.di.tutorialHowToBuyTourModule,
                    kz.dalbera.feature.hotel_info.di.hotelInfoModule,
                    kz.dalbera.feature.main_search_mini.di.mainSearchMiniModule,
                    kz.dalbera.presentation.screens.filters.http_filters.di.filterModule,
                    kz.dalbera.feature.hot_tours_listing_v2.di.hotToursListingV2Module,
                    kz.dalbera.presentation.screens.main.di.mainActivityModule,
                    kz.dalbera.feature.tours_listing.di.toursListingModule,
                    kz.dalbera.feature.tour_order_fill.di.tourOrderFillModule,
                    kz.dalbera.feature.tour_hunter.di.tourHunterModule,
                    kz.dalbera.presentation.screens.tour_search.di.tourSearchModule,
                    kz.dalbera.presentation.screens.hot_hotels_list.di.hotHotelsModule,
                    kz.dalbera.feature.stories.di.storiesModule,
                    kz.dalbera.presentation.screens.authorization.di.authorizationModule,
                    kz.dalbera.presentation.screens.splash.di.splashModule,
                    kz.dalbera.feature.passports.di.passportsModule,
                    kz.dalbera.presentation.screens.my_tour.tour_packages.di.tourPackagesModule,
                    kz.dalbera.feature.language_and_currency.di.languageAndCurrencyModule,
                )
            )
        }
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }

}

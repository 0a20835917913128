/*
 * Starts the app's Koin graph through startAppProcess, then asks Koin for every definition in its
 * instance registry. Types that need constructor parameters get them from a map of lambdas keyed
 * by primary type. A few objects built first feed those lambdas: the tour info and global search
 * view models, the hot tours listing view model and a created FragmentActivity. Each failed
 * resolution becomes one line naming the definition and its exception. The test then fails with
 * all those lines together, so one run reports every broken definition, not just the first.
 */
package kz.dalbera

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.data.common.routing_data.StoriesRoutingData
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2DepartSelectorAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2DestinationSelectorAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2HotelPhotosAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2HotelsAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2ViewModel
import kz.dalbera.feature.hotel_info.presentation.viewmodel.HotelInfoViewModel
import kz.dalbera.feature.hotels_listing.presentation.state.HotelsListingShortsDataState
import kz.dalbera.feature.hotels_listing.presentation.viewmodel.HotelsListingShortsItemsHandler
import kz.dalbera.feature.hotels_listing.presentation.viewmodel.HotelsListingViewModel
import kz.dalbera.feature.main_search_mini.presentation.viewmodel.MainSearchMiniViewModel
import kz.dalbera.feature.stories.presentation.viewmodel.StoriesStableViewModel
import kz.dalbera.hotels_listing.presentation.tool.ShortsItemsVideoPlayerTool
import kz.dalbera.presentation.screens.authorization.AuthorizationViewModel
import kz.dalbera.presentation.screens.tour_creation.fragments.depart.DepartSearchViewModel
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.KClass

/**
 * Starts Koin the way the app does (the manifest's androidx.startup provider runs KoinInitializer)
 * and resolves every definition of every loaded module, with the parameters the screens pass. A
 * definition that is missing, doubled (allowOverride is off) or built with wrong arguments fails.
 */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    /**
     * Koin's global context outlives the test method. Stopping it here lets the next test's
     * startAppProcess start Koin again from nothing.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * instanceRegistry is marked as internal Koin API, so reading it needs this opt-in.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolvesWithTheParametersTheAppPasses() {
        // This must come first, because it creates the startup provider that starts Koin.
        // GlobalContext.get() on the next line throws if Koin has not been started.
        startAppProcess()
        val koin = GlobalContext.get()

        val tourInfo = koin.get<TourInfoViewModel>()
        val tourSearchGlobal = koin.get<TourSearchGlobalViewModel>()
        // Built once and passed as the parameter of the four hot tours adapter view models below,
        // which each take the listing view model.
        val hotToursListing = koin.get<HotToursListingV2ViewModel> { parametersOf(tourInfo, tourSearchGlobal) }
        // create() takes the activity through onCreate before it is handed to
        // ShortsItemsVideoPlayerTool.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // Any type missing from this map is resolved with null parameters. Each lambda runs again
        // on every resolution, so each HotelsListingShortsItemsHandler gets a new scope and a new
        // state flow.
        val parameters: Map<KClass<*>, () -> ParametersHolder> = mapOf(
            HotelsListingViewModel::class to { parametersOf(false, null, FromWhichCase.FROM_UNDEFINED) },
            HotelsListingShortsItemsHandler::class to {
                parametersOf(CoroutineScope(Dispatchers.Main), MutableStateFlow(HotelsListingShortsDataState(false)))
            },
            HotToursListingV2ViewModel::class to { parametersOf(tourInfo, tourSearchGlobal) },
            HotToursListingV2HotelsAdapterViewModel::class to { parametersOf(hotToursListing) },
            HotToursListingV2HotelPhotosAdapterViewModel::class to { parametersOf(hotToursListing) },
            HotToursListingV2DepartSelectorAdapterViewModel::class to { parametersOf(hotToursListing) },
            HotToursListingV2DestinationSelectorAdapterViewModel::class to { parametersOf(hotToursListing) },
            MainSearchMiniViewModel::class to { parametersOf(tourInfo, tourSearchGlobal, null) },
            HotelInfoViewModel::class to {
                parametersOf(
                    HotelInfoRoutingData(
                        FromWhichCase.FROM_UNDEFINED, isUseMiniSearch = false, isHotSearch = false, hotelId = 1L,
                        departCityId = null, departCityName = null, departCityCountryName = null, numOfAdults = null,
                        numOfChildren = null, dateFrom = null, dateTo = null, airlineDataParcels = null,
                        mealDataParcels = null, nights = null, price = null, discountPercent = null
                    )
                )
            },
            StoriesStableViewModel::class to {
                parametersOf(StoriesRoutingData(FromWhichCase.FROM_UNDEFINED, emptyList(), 0, 0, 1, null, null, null, null))
            },
            ShortsItemsVideoPlayerTool::class to { parametersOf(activity) },
            AuthorizationViewModel::class to { parametersOf(FromWhichCase.FROM_UNDEFINED) },
            DepartSearchViewModel::class to { parametersOf(null) },
        )

        // The registry maps index keys to factories, and one definition can sit under several
        // keys. distinct keeps one resolution per definition.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // runCatching records the exception instead of stopping the loop. A failure deeper in the
        // graph shows up under the definition that was asked for.
        val failures = definitions.mapNotNull { definition ->
            runCatching {
                // The lookup uses both primary type and qualifier, so each named definition of the
                // same type is resolved on its own.
                koin.get<Any>(definition.primaryType, definition.qualifier, parameters[definition.primaryType])
            }.exceptionOrNull()?.let { "$definition: $it" }
        }
        // The assertion message lists one failure per line. An empty list means every definition
        // was built.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}

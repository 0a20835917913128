/*
 * Registers the use cases as Koin factories: every injection builds a fresh use case, while the
 * repositories, preferences and tools passed into it are the shared singles from the other
 * modules. A use case that needs other use cases, such as HotelInfoBySingleUseCase, gets new
 * instances of those as well. Some take the app-wide coroutine scope or the Context registered at
 * startup, and both of these outlive any screen the use case is built for. Arguments are resolved
 * by parameter type, so each repository = get() resolves to the repository type that this use case
 * declares.
 */
package kz.dalbera.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.interactor.ApplicationSetupUseCase
import kz.dalbera.interactor.ClearSearchDataUseCase
import kz.dalbera.interactor.ClearToursForHotelUseCase
import kz.dalbera.interactor.DeepLinkSetupUseCase
import kz.dalbera.interactor.DefaultDataUpdateUseCase
import kz.dalbera.interactor.DefaultValueUseCase
import kz.dalbera.interactor.GetBannersUseCase
import kz.dalbera.interactor.GetHelpOfficesUseCase
import kz.dalbera.interactor.GetHotToursUseCase
import kz.dalbera.interactor.GetHotelDetailsUseCase
import kz.dalbera.interactor.GetHotelPhotosUseCase
import kz.dalbera.interactor.GetHotelTagsUseCase
import kz.dalbera.interactor.GetHotelsBySmartFilterTags
import kz.dalbera.interactor.GetMultipleHotelsTourUseCase
import kz.dalbera.interactor.GetNationalityUseCase
import kz.dalbera.interactor.GetShortTourIdUseCase
import kz.dalbera.interactor.GetTourForHotelFlowUseCase
import kz.dalbera.interactor.GetUserProfileUseCase
import kz.dalbera.interactor.GetVisaTypesUseCase
import kz.dalbera.interactor.HelpContactUseCase
import kz.dalbera.interactor.HotCityListUseCase
import kz.dalbera.interactor.HotCountriesUseCase
import kz.dalbera.interactor.HotOfferViewBySlugUseCase
import kz.dalbera.interactor.HotOfferViewUseCase
import kz.dalbera.interactor.HotelInfoBySingleUseCase
import kz.dalbera.interactor.HotelListLoadingDbUseCase
import kz.dalbera.interactor.HotelLoadingUseCase
import kz.dalbera.interactor.HotelStoriesLoadingUseCase
import kz.dalbera.interactor.ManagerCallbackUseCase
import kz.dalbera.interactor.MealsLoadUseCase
import kz.dalbera.interactor.PhoneCodesUseCase
import kz.dalbera.interactor.PriceCalendarCachingUseCase
import kz.dalbera.interactor.RoomVariantsListUseCase
import kz.dalbera.interactor.SearchDataUseCase
import kz.dalbera.interactor.SearchNewTourUseCase
import kz.dalbera.interactor.SetViewedRecommendationStoriesUseCase
import kz.dalbera.interactor.SuggestHotelSearchUseCase
import kz.dalbera.interactor.SuggestSearchUseCase
import kz.dalbera.interactor.TourListLoadingFromDBUseCase
import kz.dalbera.interactor.ValidateCodeUseCase
import kz.dalbera.interactor.filters.FilterLoadingUseCase
import kz.dalbera.interactor.filters.FilterPreLoading
import kz.dalbera.interactor.passport.CreatePassportUseCase
import kz.dalbera.interactor.passport.DeletePassportUseCase
import kz.dalbera.interactor.passport.GetPassportListUseCase
import kz.dalbera.interactor.passport.GetPassportNationalityByIdUseCase
import kz.dalbera.interactor.passport.RecognizePassportUseCase
import kz.dalbera.interactor.passport.UpdatePassportUseCase
import kz.dalbera.interactor.passport.ValidatePassportUseCase
import kz.dalbera.interactor.tour_price_diagram.TourPriceCounterUseCase
import kz.dalbera.interactor.tour_price_diagram.TourPriceResultUseCase
import kz.dalbera.interactor.tour_price_diagram.TourPriceSearchParamsPrepareUseCase
import kz.dalbera.interactor.tour_price_diagram.TourPriceSearchUseCase
import kz.dalbera.interactor.tour_search.HotToursSearchUseCase
import kz.dalbera.interactor.tour_search.ToursForHotelSearchUseCase
import kz.dalbera.interactor.tour_search.ToursSearchUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Use cases hold no state of their own, so each request builds a new one over the shared
 * repositories.
 */
val useCaseModule = module {
    // application and search start
    factory {
        // Built over AppRepository, the Firebase helper and both preference stores;
        // HotelInfoBySingleUseCase below also requests it and gets its own instance.
        ApplicationSetupUseCase(
            htKzAppPreferences = get(),
            appRepository = get(),
            firebaseRequestHelper = get(),
            networkHandler = get(),
            context = androidContext(),
            imageUrlProviderTool = get(),
            prefsDataStore = get()
        )
    }
    factory {
        // Takes the same arguments as ApplicationSetupUseCase plus searchStartRepository;
        // HotHotelsListViewModel and TourDetailsViewModel each receive their own instance.
        DeepLinkSetupUseCase(
            htKzAppPreferences = get(),
            appRepository = get(),
            firebaseRequestHelper = get(),
            networkHandler = get(),
            searchStartRepository = get(),
            context = androidContext(),
            imageUrlProviderTool = get(),
            prefsDataStore = get()
        )
    }
    // SearchDataUseCase, DefaultDataUpdateUseCase, DefaultValueUseCase and MealsLoadUseCase each
    // wrap a single repository, resolved by the type of their repository parameter.
    factory { SearchDataUseCase(repository = get()) }
    factory { DefaultDataUpdateUseCase(repository = get()) }
    factory { DefaultValueUseCase(repository = get()) }
    factory { MealsLoadUseCase(repository = get()) }
    factory {
        // Gets the app scope through the CoreQualifiers.APP_SCOPE qualifier, so work it launches
        // there is not cancelled when the requesting screen closes, even though each injection
        // still builds a new use case.
        SuggestSearchUseCase(
            appCoroutineScope = get(CoreQualifiers.APP_SCOPE.qualifier),
            searchStartRepository = get(),
            networkHandler = get()
        )
    }
    // Reads from both the search start and the search process repositories; both are singles, so
    // suggestions see the same state as the rest of the search.
    factory { SuggestHotelSearchUseCase(searchStartRepository = get(), searchProcessRepository = get()) }

    // hot offers
    factory { HotCityListUseCase(repositorySearch = get()) }
    factory { HotCountriesUseCase(repositorySearch = get(), htKzAppPreferences = get()) }
    factory { GetVisaTypesUseCase(repositorySearch = get()) }
    factory { GetHotToursUseCase(repositorySearch = get()) }
    factory { SetViewedRecommendationStoriesUseCase(repositorySearch = get()) }
    factory { HotOfferViewUseCase(repository = get()) }
    factory { HotOfferViewBySlugUseCase(repository = get()) }

    // hotel and tour search
    factory { HotelLoadingUseCase(repository = get()) }
    // HotelListLoadingDbUseCase, TourListLoadingFromDBUseCase and the two clear use cases each
    // take only a repository; several view models request them, and each view model gets its own
    // instance.
    factory { HotelListLoadingDbUseCase(repository = get()) }
    factory { TourListLoadingFromDBUseCase(repository = get()) }
    factory { ClearSearchDataUseCase(repository = get()) }
    factory { ClearToursForHotelUseCase(repository = get()) }
    factory { FilterLoadingUseCase(repository = get()) }
    factory { FilterPreLoading(repository = get()) }
    // ToursSearchUseCase and ToursForHotelSearchUseCase take dateTool as well as their repository;
    // HotToursSearchUseCase below also needs NetworkHandler and the preferences.
    factory { ToursSearchUseCase(repository = get(), dateTool = get()) }
    factory { ToursForHotelSearchUseCase(repository = get(), dateTool = get()) }
    factory {
        HotToursSearchUseCase(
            searchProcessRepository = get(),
            networkHandler = get(),
            htKzAppPreferences = get(),
            dateTool = get()
        )
    }
    factory { GetBannersUseCase(repository = get()) }
    // GetHotelTagsUseCase and GetHotelsBySmartFilterTags both read the shared
    // searchProcessRepository, and HotHotelsListViewModel and both chat view models request the
    // two together.
    factory { GetHotelTagsUseCase(searchProcessRepository = get()) }
    factory { GetHotelsBySmartFilterTags(searchProcessRepository = get()) }
    factory { GetMultipleHotelsTourUseCase(repository = get()) }
    factory { GetTourForHotelFlowUseCase(searchProcessRepository = get()) }
    factory { GetShortTourIdUseCase(repository = get()) }
    // Takes NetworkHandler along with the repository; HotelInfoBySingleUseCase below receives a
    // fresh instance of this use case.
    factory { GetHotelDetailsUseCase(searchProcessRepository = get(), networkHandler = get()) }
    factory {
        GetHotelPhotosUseCase(
            searchProcessRepository = get(),
            networkHandler = get(),
            context = androidContext(),
            imageUrlProviderTool = get()
        )
    }
    factory {
        // Composes two other use cases: since both are factories, each HotelInfoBySingleUseCase
        // gets its own ApplicationSetupUseCase and GetHotelDetailsUseCase, and it also gets the
        // searchDataRepository single.
        HotelInfoBySingleUseCase(
            applicationSetupUseCase = get(),
            getHotelDetailsUseCase = get(),
            searchDataRepository = get()
        )
    }
    factory {
        // Takes both repository and searchProcessRepository, each resolved by its parameter type,
        // along with dateTool and the startup Context.
        PriceCalendarCachingUseCase(
            repository = get(),
            searchProcessRepository = get(),
            dateTool = get(),
            context = androidContext()
        )
    }

    // price diagram
    factory { TourPriceSearchUseCase(repository = get(), dateTool = get()) }
    // The argument named tourInfoRepository is resolved purely by its parameter type, like every
    // other get() here.
    factory { TourPriceSearchParamsPrepareUseCase(tourInfoRepository = get(), dateTool = get()) }
    // TourPriceResultUseCase, like SearchNewTourUseCase below, is built with no arguments at all.
    factory { TourPriceResultUseCase() }
    // TourPriceCounterUseCase needs only dateTool and no repository.
    factory { TourPriceCounterUseCase(dateTool = get()) }

    // order, profile and help
    factory { SearchNewTourUseCase() }
    factory { RoomVariantsListUseCase(orderRepository = get()) }
    factory { HotelStoriesLoadingUseCase(repository = get()) }
    factory { GetNationalityUseCase(repository = get()) }
    factory { ManagerCallbackUseCase(repository = get()) }
    // Takes preferences and the StatisticsTool single from applicationModule as well as its
    // repository.
    factory { GetUserProfileUseCase(repository = get(), preferences = get(), statisticsTool = get()) }
    // Passes this scope and the parameters of each request to UpdateUserProfileUseCaseFactory,
    // which is called again on every request.
    factory { UpdateUserProfileUseCaseFactory(this, it) }
    factory { ValidateCodeUseCase(repository = get()) }
    factory { PhoneCodesUseCase(repository = get()) }
    factory { HelpContactUseCase(repository = get()) }
    factory { GetHelpOfficesUseCase(repository = get()) }

    // passports
    factory { GetPassportListUseCase(repository = get()) }
    // Each passport use case takes one repository; PassportViewModel requests all of them and gets
    // a new instance of each.
    factory { CreatePassportUseCase(repository = get()) }
    factory { ValidatePassportUseCase(repository = get()) }
    factory { DeletePassportUseCase(repository = get()) }
    factory { UpdatePassportUseCase(repository = get()) }
    factory { RecognizePassportUseCase(repository = get()) }
    factory { GetPassportNationalityByIdUseCase(repository = get()) }
}

/*
 * Registers the screens' view models with Koin's viewModel DSL. An instance is created on the
 * first request from a ViewModelStoreOwner and kept there across configuration changes until that
 * owner is cleared. Each constructor argument is resolved by its parameter type: use cases arrive
 * as new factory instances, while repositories, preferences, dispatchers and tools are the shared
 * singles. Some entries delegate to functions whose names end in Factory, passing on this scope
 * and the caller's parameters. Arguments declared in other modules, such as the analytics loggers,
 * must be loaded too, or the view model fails when it is first built.
 */
package kz.dalbera.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.feature.passports.presentation.passport.PassportViewModel
import kz.dalbera.feature.passports.presentation.passport_list.PassportListViewModel
import kz.dalbera.feature.stories.presentation.viewmodel.StoriesViewModel
import kz.dalbera.feature.tour_order_fill.presentation.dialogs.PassportBottomDialogViewModel
import kz.dalbera.presentation.screens.authorization.enter_code.EnterCodeViewModel
import kz.dalbera.presentation.screens.authorization.enter_phone.PhoneViewModel
import kz.dalbera.presentation.screens.authorization.payer_data.PayerDataViewModel
import kz.dalbera.presentation.screens.call_manager.CallManagerViewModel
import kz.dalbera.presentation.screens.chat.ChatViewModel
import kz.dalbera.presentation.screens.feedback.FeedbackViewModel
import kz.dalbera.presentation.screens.filters.chat.BotaChatViewModel
import kz.dalbera.presentation.screens.filters.chat.HttpBotaChatViewModel
import kz.dalbera.presentation.screens.filters.default_filters.FilterViewModel
import kz.dalbera.presentation.screens.filters.hot_filters.HotFilterViewModel
import kz.dalbera.presentation.screens.filters.http_filters.HttpFilterViewModel
import kz.dalbera.presentation.screens.help.HelpViewModel
import kz.dalbera.presentation.screens.help.map.HelpOfficeMapViewModel
import kz.dalbera.presentation.screens.hot_hotels_list.HotHotelsListViewModel
import kz.dalbera.presentation.screens.hot_offers_list.HotOfferListViewModel
import kz.dalbera.presentation.screens.map.hotel.HotelMapViewModel
import kz.dalbera.presentation.screens.map.hotel_list.HotelListMapViewModel
import kz.dalbera.presentation.screens.my_tour.order_history.OrderHistoryViewModel
import kz.dalbera.presentation.screens.my_tour.profile.ProfileViewModel
import kz.dalbera.presentation.screens.my_tour.profile.bonus_history.BonusHistoryViewModel
import kz.dalbera.presentation.screens.my_tour.profile.edit.EditProfileViewModel
import kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus.BonusesViewModel
import kz.dalbera.presentation.screens.my_tour.profile.promo.EnterPromoViewModel
import kz.dalbera.presentation.screens.notifications.NotificationViewModel
import kz.dalbera.presentation.screens.photo_preview.gallery.PhotoGalleryViewModel
import kz.dalbera.presentation.screens.reviews.ReviewViewModel
import kz.dalbera.presentation.screens.suggestion.SuggestionViewModel
import kz.dalbera.presentation.screens.tour_creation.fragments.additionals.AdditionalSearchViewModel
import kz.dalbera.presentation.screens.tour_creation.fragments.date.DateSearchViewModel
import kz.dalbera.presentation.screens.tour_creation.fragments.date.days.DateDaysViewModel
import kz.dalbera.presentation.screens.tour_creation.fragments.depart.DepartSearchViewModel
import kz.dalbera.presentation.screens.tour_creation.fragments.destination.country_part.DestinationCountryViewModel
import kz.dalbera.presentation.screens.tour_creation.fragments.destination.region_part.DestinationRegionViewModel
import kz.dalbera.presentation.screens.tour_creation.fragments.tourists.TouristsViewModel
import kz.dalbera.presentation.screens.tour_order.OrderViewModel
import kz.dalbera.presentation.screens.tour_order.tour_details.TourDetailsViewModel
import kz.dalbera.presentation.screens.tour_search.TourSearchViewModel
import kz.dalbera.presentation.screens.tour_search.hot_tour_info.HotTourInfoViewModel
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import kz.dalbera.presentation.screens.webview.LinkViewerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * View models of the screens whose feature has no module of its own. Only DepartSearchViewModel
 * takes a parameter from its screen.
 */
val viewModelsModule = module {
    // search
    viewModel { TourSearchGlobalViewModelFactory(this, it) }
    // abConfig is resolved by type; applicationModule registers the ABTestingConfig object as a
    // single, so every screen reads the same configuration.
    viewModel {
        TourSearchViewModel(
            htKzAppPreferences = get(),
            searchDataUseCase = get(),
            applicationSetupUseCase = get(),
            abConfig = get(),
            dispatchers = get(),
            repositorySearch = get()
        )
    }
    // Gets the app-wide scope through the CoreQualifiers.APP_SCOPE qualifier, so coroutines
    // started there outlive this view model's own scope. It also gets the GlobalSharedParamsStore
    // single that it shares with DeepLinksManager.
    viewModel {
        TourInfoViewModel(
            appScope = get(CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            defaultValueUseCase = get(),
            updateUseCase = get(),
            repository = get(),
            orderRepository = get(),
            hunterRepository = get(),
            preferences = get(),
            globalSharedParamsStore = get()
        )
    }
    // Like TourSearchViewModel it takes abConfig and repositorySearch, plus three hot-offer use
    // cases built fresh for it.
    viewModel {
        HotTourInfoViewModel(
            hotCityListUseCase = get(),
            hotCountriesUseCase = get(),
            getVisaTypesUseCase = get(),
            htKzAppPreferences = get(),
            abConfig = get(),
            dispatchers = get(),
            repositorySearch = get()
        )
    }
    // Takes the search start repository directly alongside both suggestion use cases, so it sees
    // the same repository single those use cases read.
    viewModel {
        SuggestionViewModel(
            dispatchers = get(),
            suggestSearchUseCase = get(),
            suggestHotelSearchUseCase = get(),
            startRepository = get()
        )
    }
    viewModel { AdditionalSearchViewModel(mealsLoadUseCase = get()) }
    // DateSearchViewModel takes two date tools, dateTool and dateToolV2, and each is resolved
    // separately by its parameter type.
    viewModel { DateSearchViewModel(repository = get(), dateTool = get(), dateToolV2 = get()) }
    viewModel { DateDaysViewModel(searchStartRepository = get()) }
    // The screen passes the hotel's country id, -1 without one, or null when it has no arguments.
    viewModel { (hotelCountryId: Int?) ->
        DepartSearchViewModel(
            dispatchers = get(),
            searchStartRepository = get(),
            searchHotRepository = get(),
            hotelCountryId = hotelCountryId ?: -1
        )
    }
    viewModel { DestinationCountryViewModel(searchStartRepository = get()) }
    viewModel { DestinationRegionViewModel(searchStartRepository = get()) }
    // TouristsViewModel is the only view model here that takes a database directly rather than
    // going through a repository.
    viewModel { TouristsViewModel(database = get()) }
    // StoriesViewModel gets a new viewedUseCase and the shared repositorySearch.
    viewModel { StoriesViewModel(viewedUseCase = get(), repositorySearch = get()) }

    // results, filters and maps
    viewModel {
        // The widest entry, with twelve arguments; its use-case arguments are factories and are
        // built new for this view model, including its own DeepLinkSetupUseCase.
        HotHotelsListViewModel(
            dispatchers = get(),
            searchStartRepository = get(),
            tourListLoadingFromDBUseCase = get(),
            hotToursSearchUseCase = get(),
            htKzAppPreferences = get(),
            deepLinkSetupUseCase = get(),
            getHotelPhotosUseCase = get(),
            getBannersUseCase = get(),
            getHotelsBySmartFilterTags = get(),
            getHotelTagsUseCase = get(),
            getMultipleHotelsTour = get(),
            hotelListLoadingFromDBUseCase = get()
        )
    }
    // HotOfferListViewModel takes three hot-offer use cases, plus the preferences passed as
    // appPreferences.
    viewModel {
        HotOfferListViewModel(
            hotToursUseCase = get(),
            hotOfferView = get(),
            hotOfferViewBySlug = get(),
            appPreferences = get()
        )
    }
    viewModel { FilterViewModel(appStorage = get(), filtersUseCase = get(), networkHandler = get()) }
    viewModel { HotFilterViewModel(filtersUseCase = get()) }
    // This differs from FilterViewModel only by the extra repository argument; HotFilterViewModel
    // above needs just a filters use case.
    viewModel {
        HttpFilterViewModel(
            appStorage = get(),
            filtersUseCase = get(),
            networkHandler = get(),
            repository = get()
        )
    }
    viewModel {
        BotaChatViewModel(
            getHotelsBySmartFilterTags = get(),
            galleryLoadingUseCase = get(),
            tourListLoadingFromDBUseCase = get(),
            profileUseCase = get(),
            getHotelTagsUseCase = get(),
            preferences = get()
        )
    }
    // Takes the same six arguments as BotaChatViewModel plus repository, which is resolved by its
    // parameter type.
    viewModel {
        HttpBotaChatViewModel(
            getHotelsBySmartFilterTags = get(),
            galleryLoadingUseCase = get(),
            tourListLoadingFromDBUseCase = get(),
            profileUseCase = get(),
            getHotelTagsUseCase = get(),
            preferences = get(),
            repository = get()
        )
    }
    viewModel { HotelMapViewModel(networkHandler = get()) }
    // Takes the hotel list loader, NetworkHandler and a repository resolved by its parameter type.
    viewModel {
        HotelListMapViewModel(
            hotelListLoadingFromDBUseCase = get(),
            networkHandler = get(),
            repository = get()
        )
    }
    // Passes this scope and the caller's parameters to PriceCalendarViewModelFactory, which then
    // builds the view model on the first request from each owner.
    viewModel { PriceCalendarViewModelFactory(this, it) }
    // The tour price diagram view model is delegated the same way.
    viewModel { TourPriceDiagramViewModelFactory(this, it) }
    viewModel { ReviewViewModel(repository = get()) }
    // PhotoGalleryViewModel takes only the image URL tool.
    viewModel { PhotoGalleryViewModel(imageUrlProviderTool = get()) }

    // tour and booking
    viewModel {
        // htWebSocketConnection comes from the factory definition in applicationModule, so each
        // OrderViewModel holds its own connection instance instead of sharing one with other
        // screens.
        OrderViewModel(
            dispatchers = get(),
            appStorage = get(),
            htWebSocketConnection = get(),
            newTourUseCase = get()
        )
    }
    viewModel {
        // Gets its own DeepLinkSetupUseCase and user profile use case, along with
        // tourDetailsRepository, which is resolved by its parameter type like every other
        // argument.
        TourDetailsViewModel(
            dispatchers = get(),
            orderRepository = get(),
            hunterRepository = get(),
            htKzAppPreferences = get(),
            roomVariantsListUseCase = get(),
            deepLinkSetupUseCase = get(),
            userProfileUseCase = get(),
            tourDetailsRepository = get()
        )
    }
    viewModel {
        // Takes eight use cases, each a new instance, plus tourOrderFillAnalyticsLogger.
        PassportViewModel(
            getNationalityUseCase = get(),
            getPassportListUseCase = get(),
            createPassportUseCase = get(),
            validatePassportUseCase = get(),
            deletePassportUseCase = get(),
            updatePassportUseCase = get(),
            recognizePassportUseCase = get(),
            getPassportNationalityByIdUseCase = get(),
            tourOrderFillAnalyticsLogger = get()
        )
    }
    // Shares no use case instance with PassportViewModel: each view model gets its own list and
    // delete use cases.
    viewModel { PassportListViewModel(getPassportListUseCase = get(), deletePassportUseCase = get()) }
    viewModel { PassportBottomDialogViewModel() }
    viewModel { CallManagerViewModel(getHelpContactUseCase = get(), getShortTourIdUseCase = get()) }
    viewModel { LinkViewerViewModel(htKzAppPreferences = get(), localeTool = get()) }

    // account, help and chat
    viewModel { MyTourViewModelFactory(this, it) }
    // Takes the hunter, passport and profile repositories directly alongside its use cases, so it
    // sees the same repository singles as EnterCodeViewModel.
    viewModel {
        ProfileViewModel(
            dispatchers = get(),
            localeTool = get(),
            getUserProfileUseCase = get(),
            htKzAppPreferences = get(),
            hunterRepository = get(),
            passportRepository = get(),
            profileRepository = get(),
            defaultValueUseCase = get()
        )
    }
    // updateUserProfileUseCase is resolved through the entry in useCaseModule that forwards to
    // UpdateUserProfileUseCaseFactory.
    viewModel { EditProfileViewModel(updateUserProfileUseCase = get()) }
    viewModel { BonusHistoryViewModel(repository = get()) }
    viewModel { BonusesViewModel(profileRepository = get()) }
    viewModel { EnterPromoViewModel(profileRepository = get()) }
    viewModel { OrderHistoryViewModel(orderRepository = get()) }
    viewModel { NotificationViewModel(repository = get()) }
    // PhoneViewModel and EnterCodeViewModel each take authorizationAnalyticsLogger, resolved by
    // type from whichever module provides it.
    viewModel {
        PhoneViewModel(
            phoneCodesUseCase = get(),
            profileRepository = get(),
            managerCallbackUseCase = get(),
            getUserProfileUseCase = get(),
            authorizationAnalyticsLogger = get()
        )
    }
    viewModel {
        EnterCodeViewModel(
            validateCodeUseCase = get(),
            getUserProfileUseCase = get(),
            htKzAppPreferences = get(),
            hunterRepository = get(),
            profileRepository = get(),
            passportRepository = get(),
            authorizationAnalyticsLogger = get()
        )
    }
    // Takes the PayerValidator single from applicationModule, plus both profile use cases built
    // fresh for it.
    viewModel {
        PayerDataViewModel(
            getUserProfileUseCase = get(),
            updateUserProfileUseCase = get(),
            payerValidator = get(),
            getNationalityUseCase = get(),
            preferences = get(),
            statisticsTool = get()
        )
    }
    // The help, office map, chat and feedback view models each take a single dependency.
    viewModel { HelpViewModel(helpContactUseCase = get()) }
    viewModel { HelpOfficeMapViewModel(getHelpOfficesUseCase = get()) }
    viewModel { ChatViewModel(getUserProfileUseCase = get()) }
    viewModel { FeedbackViewModel(appRepository = get()) }
}
